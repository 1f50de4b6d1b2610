// Part of the stand-in for the app's server (see Backend): works.
package backend;

class WorksApi implements Api {
    @Override
    public void register(Backend b) {
    }
}
