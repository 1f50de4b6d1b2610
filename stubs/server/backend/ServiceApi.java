// Part of the stand-in for the app's server (see Backend): the service catalogue and the technician's service items.
package backend;

class ServiceApi implements Api {
    @Override
    public void register(Backend b) {
    }
}
