// Part of the stand-in for the app's server (see Backend): SMS codes, passwords, feedback, pages, invitations and fans.
package backend;

class AccountApi implements Api {
    @Override
    public void register(Backend b) {
    }
}
