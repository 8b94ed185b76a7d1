package com.google.accompanist.drawablepainter;

public final class R {

    private R() {}

    public static final class string {

        private string() {}

        public static final int default_error_message = 2131755084;
        public static final int default_popup_window_title = 2131755085;

        public static final int tab = 2131755321;

        public static final int selected = 2131755313;
        public static final int not_selected = 2131755295;

        public static final int switch_role = 2131755320;

        public static final int template_percent = 2131755322;

        public static final int navigation_menu = 2131755293;

        public static final int close_sheet = 2131755064;

        public static final int dropdown_menu = 2131755089;

        public static final int close_drawer = 2131755063;

        public static final int range_start = 2131755308;

        public static final int range_end = 2131755307;

        public static final int in_progress = 2131755119;
        public static final int indeterminate = 2131755120;

    }

    public static final class id {

        private id() {}

        public static final int androidx_compose_ui_view_composition_context = 2131230799;
        public static final int compose_view_saveable_id_tag = 2131230851;
        public static final int accessibility_custom_action_0 = 2131230737;
        public static final int accessibility_custom_action_1 = 2131230738;
        public static final int accessibility_custom_action_2 = 2131230749;
        public static final int accessibility_custom_action_3 = 2131230760;
        public static final int accessibility_custom_action_4 = 2131230763;
        public static final int accessibility_custom_action_5 = 2131230764;
        public static final int accessibility_custom_action_6 = 2131230765;
        public static final int accessibility_custom_action_7 = 2131230766;
        public static final int accessibility_custom_action_8 = 2131230767;
        public static final int accessibility_custom_action_9 = 2131230768;
        public static final int accessibility_custom_action_10 = 2131230739;
        public static final int accessibility_custom_action_11 = 2131230740;
        public static final int accessibility_custom_action_12 = 2131230741;
        public static final int accessibility_custom_action_13 = 2131230742;
        public static final int accessibility_custom_action_14 = 2131230743;
        public static final int accessibility_custom_action_15 = 2131230744;
        public static final int accessibility_custom_action_16 = 2131230745;
        public static final int accessibility_custom_action_17 = 2131230746;
        public static final int accessibility_custom_action_18 = 2131230747;
        public static final int accessibility_custom_action_19 = 2131230748;
        public static final int accessibility_custom_action_20 = 2131230750;
        public static final int accessibility_custom_action_21 = 2131230751;
        public static final int accessibility_custom_action_22 = 2131230752;
        public static final int accessibility_custom_action_23 = 2131230753;
        public static final int accessibility_custom_action_24 = 2131230754;
        public static final int accessibility_custom_action_25 = 2131230755;
        public static final int accessibility_custom_action_26 = 2131230756;
        public static final int accessibility_custom_action_27 = 2131230757;
        public static final int accessibility_custom_action_28 = 2131230758;
        public static final int accessibility_custom_action_29 = 2131230759;
        public static final int accessibility_custom_action_30 = 2131230761;
        public static final int accessibility_custom_action_31 = 2131230762;

        public static final int hide_in_inspector_tag = 2131230947;

        public static final int consume_window_insets_tag = 2131230855;

        public static final int wrapped_composition_tag = 2131231263;

        public static final int inspection_slot_table_set = 2131230965;

    }


    public static final class color {


        public static final int vector_tint_color = 2131034900;

        public static final int vector_tint_theme_color = 2131034901;

        private color() {}
    }

    public static final class style {

        private style() {}

        public static final int DialogWindowTheme = 2131820835;
        public static final int FloatingDialogTheme = 2131820838;
        public static final int FloatingDialogWindowTheme = 2131820839;
    }
}
