package com.melnoria.droid3wallpaper;

public final class R {
    public static final class attr {
    }
    public static final class color {
        public static final int foreground1=0x7f040004;
        public static final int img_color=0x7f040001;
        public static final int nentv=0x7f040006;
        public static final int title_background=0x7f040002;
        public static final int title_separator=0x7f040005;
        public static final int title_text=0x7f040003;
        public static final int tt_color=0x7f040000;
    }
    public static final class dimen {
        public static final int bar_ad_height=0x7f050001;
        public static final int text_size_large=0x7f050004;
        public static final int text_size_medium=0x7f050003;
        public static final int text_size_small=0x7f050002;
        public static final int title_height=0x7f050000;
    }
    public static final class drawable {
        public static final int b_set_background=0x7f020000;
        public static final int b_set_email=0x7f020001;
        public static final int b_set_sdcard=0x7f020002;
        public static final int bar_320=0x7f020003;
        public static final int bg=0x7f020004;
        public static final int bionic=0x7f020005;
        public static final int btn_bg_pressed=0x7f020006;
        public static final int btn_bg_selected=0x7f020007;
        public static final int candle=0x7f020008;
        public static final int deye=0x7f020009;
        public static final int droid=0x7f02000a;
        public static final int droidx=0x7f02000b;
        public static final int escape=0x7f02000c;
        public static final int extreme=0x7f02000d;
        public static final int icon=0x7f02000e;
        public static final int metal=0x7f02000f;
        public static final int red=0x7f020010;
        public static final int sound=0x7f020011;
        public static final int stripes=0x7f020012;
        public static final int strucco=0x7f020013;
        public static final int title_about=0x7f020014;
        public static final int title_about_alt=0x7f020015;
        public static final int title_about_default=0x7f020016;
        public static final int title_button=0x7f020017;
        public static final int title_home=0x7f020018;
        public static final int title_home_alt=0x7f020019;
        public static final int title_home_default=0x7f02001a;
    }
    public static final class id {
        public static final int LinearLayout01=0x7f060018;
        public static final int ad=0x7f060017;
        public static final int b01=0x7f060012;
        public static final int b02=0x7f060014;
        public static final int b03=0x7f060016;
        public static final int bar_ad_container=0x7f060003;
        public static final int bg_top=0x7f06000c;
        public static final int bg_top1=0x7f06000e;
        public static final int bg_top2=0x7f060013;
        public static final int bg_top3=0x7f060015;
        public static final int blocks_now=0x7f060008;
        public static final int blocks_ruler=0x7f060007;
        public static final int dialog_discard_confirm=0x7f060004;
        public static final int dialog_moderator=0x7f060005;
        public static final int dialog_wave=0x7f060006;
        public static final int gridview=0x7f060019;
        public static final int home_btn_feature1=0x7f060009;
        public static final int home_btn_feature2=0x7f06000a;
        public static final int imagepart=0x7f06001a;
        public static final int imagepartde=0x7f06000d;
        public static final int text_info=0x7f06000f;
        public static final int text_name=0x7f060010;
        public static final int text_pixel=0x7f060011;
        public static final int title_chanel=0x7f06000b;
        public static final int title_container=0x7f060000;
        public static final int title_logo=0x7f060001;
        public static final int title_text=0x7f060002;
    }
    public static final class layout {
        public static final int de=0x7f030000;
        public static final int main=0x7f030001;
        public static final int mygrid=0x7f030002;
    }
    public static final class string {
        public static final int app_name=0x7f070000;
        public static final int description_about=0x7f070001;
        public static final int description_home=0x7f070002;
        public static final int feature1_intro=0x7f070003;
        public static final int title_feature=0x7f070004;
    }
    public static final class style {
        public static final int BarAd=0x7f080009;
        public static final int HomeButton=0x7f080006;
        public static final int TextViewName=0x7f080007;
        public static final int Theme=0x7f080000;
        public static final int Theme_D1=0x7f080003;
        public static final int Theme_D1dialog=0x7f080004;
        public static final int Theme_D1t=0x7f080002;
        public static final int Theme_D1tranlucent=0x7f080005;
        public static final int Theme_Shelves=0x7f080001;
        public static final int TitleBar=0x7f080008;
        public static final int TitleBarAction=0x7f08000a;
        public static final int TitleBarSeparator=0x7f08000b;
        public static final int TitleBarText=0x7f08000c;
    }
    public static final class styleable {
        public static final int[] GalleryTheme=new int[]{
        	0x0101014c
        };
        public static final int GalleryTheme_android_galleryItemBackground=0;
    }
}
