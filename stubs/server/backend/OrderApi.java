// Part of the stand-in for the app's server (see Backend): orders, order QR codes and scanning.
package backend;

class OrderApi implements Api {
    @Override
    public void register(Backend b) {
    }
}
