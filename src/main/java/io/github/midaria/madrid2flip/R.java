package io.github.midaria.madrid2flip;

public final class R {
    public static final class string {
        public static final int app_name = 0x7f040000;
        public static final int xposed_desc = 0x7f040001;
    }
    public static final class mipmap {
        public static final int ic_launcher = 0x7f030000;
        public static final int ic_launcher_round = 0x7f030001;
    }
    public static final class drawable {
        public static final int ic_subscreen_tile = 0x7f020000;
    }
    public static final class array {
        public static final int xposed_scope = 0x7f010000;
    }
}
