package androidx.cardview;

public final class R {
    private R() {}

    public static final class attr {
        public static int cardBackgroundColor = 2130968775;
        public static int cardCornerRadius = 2130968776;
        public static int cardElevation = 2130968777;
        public static int cardMaxElevation = 2130968779;
        public static int cardPreventCornerOverlap = 2130968780;
        public static int cardUseCompatPadding = 2130968781;
        public static int cardViewStyle = 2130968782;
        public static int contentPadding = 2130968943;
        public static int contentPaddingBottom = 2130968944;
        public static int contentPaddingLeft = 2130968946;
        public static int contentPaddingRight = 2130968947;
        public static int contentPaddingTop = 2130968949;

        private attr() {}
    }

    public static final class color {
        public static int cardview_dark_background = 2131099727;
        public static int cardview_light_background = 2131099728;
        public static int cardview_shadow_end_color = 2131099729;
        public static int cardview_shadow_start_color = 2131099730;

        private color() {}
    }

    public static final class dimen {
        public static int cardview_compat_inset_shadow = 2131165311;
        public static int cardview_default_elevation = 2131165312;
        public static int cardview_default_radius = 2131165313;

        private dimen() {}
    }

    public static final class style {
        public static int Base_CardView = 2132017202;
        public static int CardView = 2132017473;
        public static int CardView_Dark = 2132017474;
        public static int CardView_Light = 2132017475;

        private style() {}
    }

    public static final class styleable {
        public static int[] CardView = {16843071, 16843072, 2130968775, 2130968776, 2130968777, 2130968779, 2130968780, 2130968781, 2130968943, 2130968944, 2130968946, 2130968947, 2130968949};
        public static int CardView_android_minHeight = 1;
        public static int CardView_android_minWidth = 0;
        public static int CardView_cardBackgroundColor = 2;
        public static int CardView_cardCornerRadius = 3;
        public static int CardView_cardElevation = 4;
        public static int CardView_cardMaxElevation = 5;
        public static int CardView_cardPreventCornerOverlap = 6;
        public static int CardView_cardUseCompatPadding = 7;
        public static int CardView_contentPadding = 8;
        public static int CardView_contentPaddingBottom = 9;
        public static int CardView_contentPaddingLeft = 10;
        public static int CardView_contentPaddingRight = 11;
        public static int CardView_contentPaddingTop = 12;

        private styleable() {}
    }
}
