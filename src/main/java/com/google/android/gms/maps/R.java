package com.google.android.gms.maps;

public final class R {
  private R() {}

  public static final class attr {
    public static final int ambientEnabled = 2130968644;
    public static final int backgroundColor = 2130968666;
    public static final int cameraBearing = 2130968846;
    public static final int cameraMaxZoomPreference = 2130968847;
    public static final int cameraMinZoomPreference = 2130968848;
    public static final int cameraTargetLat = 2130968849;
    public static final int cameraTargetLng = 2130968850;
    public static final int cameraTilt = 2130968851;
    public static final int cameraZoom = 2130968852;
    public static final int latLngBoundsNorthEastLatitude = 2130969483;
    public static final int latLngBoundsNorthEastLongitude = 2130969484;
    public static final int latLngBoundsSouthWestLatitude = 2130969485;
    public static final int latLngBoundsSouthWestLongitude = 2130969486;
    public static final int liteMode = 2130969619;
    public static final int mapId = 2130969636;
    public static final int mapType = 2130969637;
    public static final int uiCompass = 2130970490;
    public static final int uiMapToolbar = 2130970491;
    public static final int uiRotateGestures = 2130970492;
    public static final int uiScrollGestures = 2130970493;
    public static final int uiScrollGesturesDuringRotateOrZoom = 2130970494;
    public static final int uiTiltGestures = 2130970495;
    public static final int uiZoomControls = 2130970496;
    public static final int uiZoomGestures = 2130970497;
    public static final int useViewLifecycle = 2130970505;
    public static final int zOrderOnTop = 2130970543;

    private attr() {}
  }

  public static final class id {
    public static final int hybrid = 2131362452;
    public static final int none = 2131362772;
    public static final int normal = 2131362773;
    public static final int satellite = 2131362938;
    public static final int terrain = 2131363088;

    private id() {}
  }

  public static final class styleable {
    /** Attribute ids of the MapAttrs styleable, indexed by the MapAttrs_ offsets below. */
    public static final int[] MapAttrs = {
        2130968644, 2130968666, 2130968846, 2130968847, 2130968848, 2130968849, 2130968850,
        2130968851, 2130968852, 2130969483, 2130969484, 2130969485, 2130969486, 2130969619, 2130969636,
        2130969637, 2130970490, 2130970491, 2130970492, 2130970493, 2130970494, 2130970495, 2130970496,
        2130970497, 2130970505, 2130970543
    };
    public static final int MapAttrs_ambientEnabled = 0;
    public static final int MapAttrs_backgroundColor = 1;
    public static final int MapAttrs_cameraBearing = 2;
    public static final int MapAttrs_cameraMaxZoomPreference = 3;
    public static final int MapAttrs_cameraMinZoomPreference = 4;
    public static final int MapAttrs_cameraTargetLat = 5;
    public static final int MapAttrs_cameraTargetLng = 6;
    public static final int MapAttrs_cameraTilt = 7;
    public static final int MapAttrs_cameraZoom = 8;
    public static final int MapAttrs_latLngBoundsNorthEastLatitude = 9;
    public static final int MapAttrs_latLngBoundsNorthEastLongitude = 10;
    public static final int MapAttrs_latLngBoundsSouthWestLatitude = 11;
    public static final int MapAttrs_latLngBoundsSouthWestLongitude = 12;
    public static final int MapAttrs_liteMode = 13;
    public static final int MapAttrs_mapId = 14;
    public static final int MapAttrs_mapType = 15;
    public static final int MapAttrs_uiCompass = 16;
    public static final int MapAttrs_uiMapToolbar = 17;
    public static final int MapAttrs_uiRotateGestures = 18;
    public static final int MapAttrs_uiScrollGestures = 19;
    public static final int MapAttrs_uiScrollGesturesDuringRotateOrZoom = 20;
    public static final int MapAttrs_uiTiltGestures = 21;
    public static final int MapAttrs_uiZoomControls = 22;
    public static final int MapAttrs_uiZoomGestures = 23;
    public static final int MapAttrs_useViewLifecycle = 24;
    public static final int MapAttrs_zOrderOnTop = 25;

    private styleable() {}
  }
}
