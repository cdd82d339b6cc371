package be.zallelin.kiosk.data;

public final class LocationSet {
    public final ApiContextProvider allCitiesPattern;
    public final ApiContextProvider allLocationsPattern;
    public final ApiContextProvider buildingPattern;
    public final PrefsUpdate slotPattern;

    /**
     * Argument order differs from field order. The first argument sets allLocationsPattern and the
     * second sets allCitiesPattern.
     */
    public LocationSet(ApiContextProvider apiContextProvider, ApiContextProvider apiContextProvider2, ApiContextProvider apiContextProvider3, PrefsUpdate prefsUpdate) {
        this.allLocationsPattern = apiContextProvider;
        this.allCitiesPattern = apiContextProvider2;
        this.buildingPattern = apiContextProvider3;
        this.slotPattern = prefsUpdate;
    }
}
