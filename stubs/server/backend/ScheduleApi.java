// Part of the stand-in for the app's server (see Backend): working hours and bookable times.
package backend;

class ScheduleApi implements Api {
    @Override
    public void register(Backend b) {
    }
}
