// Part of the stand-in for the app's server (see Backend): shared shops, shop pages and the service location.
package backend;

class ShopApi implements Api {
    @Override
    public void register(Backend b) {
    }
}
