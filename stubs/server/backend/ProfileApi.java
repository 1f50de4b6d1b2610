// Part of the stand-in for the app's server (see Backend): profile, personal images and certification.
package backend;

class ProfileApi implements Api {
    @Override
    public void register(Backend b) {
    }
}
