package app.ui.compose;

import app.dimens.DefaultSizes;
import app.dimens.TextStyles;
import app.theme.ComponentStyles;
import app.theme.Spacing;
import app.theme.ThemeStyles;
import app.theme.Typography;

import androidx.compose.ui.unit.TextUnitKt;

import e1.h0_2;
import androidx.compose.runtime.Composer;

import kotlin.jvm.JvmName;

import androidx.compose.ui.text.TextStyle;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ru.renlero.flex.R;

import t2.s_2;
import androidx.compose.ui.text.font.FontFamily;

/**
 * Holds shared theme objects and builds colors and typography. The four fields below are single
 * instances created at class load and shared by all callers; go by each field's type rather than
 * its name.
 */
public final class ThemeKt  {
    @NotNull
    public static final ComponentStyles colorPalette = new ComponentStyles();
    @NotNull
    public static final Spacing elevations = new Spacing();
    @NotNull
    public static final TextStyles radii = new TextStyles();
    @NotNull
    public static final DefaultSizes spacing = new DefaultSizes();

    @NotNull
    @JvmName(name = "getColors")
    public static ThemeStyles getColors(@Nullable Composer composer) {
        h0_2.b slot = h0_2.a_6;
        // The cast requires that the value read for DsTheme.LocalDsColors is a ThemeStyles. Any
        // other type throws ClassCastException here rather than where the colors are used.
        return (ThemeStyles)
                composer.o(DsTheme.LocalDsColors);
    }

    /**
     * Builds all 43 text styles from scratch on every call, including new font-family objects;
     * nothing is cached. Four faces come from R.font: regular, medium, bold and medium italic.
     */
    @NotNull
    @JvmName(name = "getTypography")
    public static Typography getTypography() {
        h0_2.b slot = h0_2.a_6;
        // Each style follows one pattern: font family, then font size, line height and letter
        // spacing. Style1 is regular, size 12, line height 16, spacing 0.2.
        FontFamily fontFamily1 = s_2.b(s_2.a(R.font.gt_eesti_pro_display_regular));
        long fontSize1 = TextUnitKt.getSp(12);
        // In all 43 styles line height exceeds font size. The gap is at least 2 (12 over 14 in
        // style20, 16 over 18 in style34) and at most 8 (80 over 88 in style42).
        long lineHeight1 = TextUnitKt.getSp(16);
        long letterSpacing1 = TextUnitKt.getSp(0.2);
        // TextStyle takes size, family, spacing, line height, which is not the order the locals are
        // declared in. Spacing and line height are both long, so swapping them still compiles but
        // silently yields wrong text. Every style below uses this same argument order.
        TextStyle style1 = new TextStyle(fontSize1, fontFamily1, letterSpacing1, lineHeight1);
        FontFamily fontFamily2 = s_2.b(s_2.a(R.font.gt_eesti_pro_display_regular));
        long fontSize2 = TextUnitKt.getSp(14);
        long lineHeight2 = TextUnitKt.getSp(20);
        long letterSpacing2 = TextUnitKt.getSp(0.2);
        TextStyle style2 = new TextStyle(fontSize2, fontFamily2, letterSpacing2, lineHeight2);
        // Style3 has exactly the values of style2 but fills its own Typography slot, so either can
        // change without touching the other.
        FontFamily fontFamily3 = s_2.b(s_2.a(R.font.gt_eesti_pro_display_regular));
        long fontSize3 = TextUnitKt.getSp(14);
        long lineHeight3 = TextUnitKt.getSp(20);
        long letterSpacing3 = TextUnitKt.getSp(0.2);
        TextStyle style3 = new TextStyle(fontSize3, fontFamily3, letterSpacing3, lineHeight3);
        FontFamily fontFamily4 = s_2.b(s_2.a(R.font.gt_eesti_pro_display_regular));
        long fontSize4 = TextUnitKt.getSp(16);
        long lineHeight4 = TextUnitKt.getSp(24);
        long letterSpacing4 = TextUnitKt.getSp(0.2);
        TextStyle style4 = new TextStyle(fontSize4, fontFamily4, letterSpacing4, lineHeight4);
        FontFamily fontFamily5 = s_2.b(s_2.a(R.font.gt_eesti_pro_display_regular));
        long fontSize5 = TextUnitKt.getSp(16);
        long lineHeight5 = TextUnitKt.getSp(22);
        long letterSpacing5 = TextUnitKt.getSp(0.2);
        TextStyle style5 = new TextStyle(fontSize5, fontFamily5, letterSpacing5, lineHeight5);
        FontFamily fontFamily6 = s_2.b(s_2.a(R.font.gt_eesti_pro_display_regular));
        long fontSize6 = TextUnitKt.getSp(20);
        long lineHeight6 = TextUnitKt.getSp(26);
        long letterSpacing6 = TextUnitKt.getSp(0.2);
        TextStyle style6 = new TextStyle(fontSize6, fontFamily6, letterSpacing6, lineHeight6);
        FontFamily fontFamily7 = s_2.b(s_2.a(R.font.gt_eesti_pro_display_bold));
        // This is the smallest size, 10, yet it is bold with 0.4 spacing, while the other small
        // styles mostly use 0.2.
        long fontSize7 = TextUnitKt.getSp(10);
        long lineHeight7 = TextUnitKt.getSp(14);
        long letterSpacing7 = TextUnitKt.getSp(0.4);
        TextStyle style7 = new TextStyle(fontSize7, fontFamily7, letterSpacing7, lineHeight7);
        FontFamily fontFamily8 = s_2.b(s_2.a(R.font.gt_eesti_pro_display_bold));
        long fontSize8 = TextUnitKt.getSp(12);
        long lineHeight8 = TextUnitKt.getSp(16);
        long letterSpacing8 = TextUnitKt.getSp(0.2);
        TextStyle style8 = new TextStyle(fontSize8, fontFamily8, letterSpacing8, lineHeight8);
        FontFamily fontFamily9 = s_2.b(s_2.a(R.font.gt_eesti_pro_display_bold));
        long fontSize9 = TextUnitKt.getSp(14);
        long lineHeight9 = TextUnitKt.getSp(20);
        long letterSpacing9 = TextUnitKt.getSp(0.2);
        TextStyle style9 = new TextStyle(fontSize9, fontFamily9, letterSpacing9, lineHeight9);
        FontFamily fontFamily10 = s_2.b(s_2.a(R.font.gt_eesti_pro_display_bold));
        long fontSize10 = TextUnitKt.getSp(16);
        long lineHeight10 = TextUnitKt.getSp(24);
        long letterSpacing10 = TextUnitKt.getSp(0.2);
        TextStyle style10 = new TextStyle(fontSize10, fontFamily10, letterSpacing10, lineHeight10);
        FontFamily fontFamily11 = s_2.b(s_2.a(R.font.gt_eesti_pro_display_medium));
        long fontSize11 = TextUnitKt.getSp(12);
        long lineHeight11 = TextUnitKt.getSp(16);
        long letterSpacing11 = TextUnitKt.getSp(0.2);
        TextStyle style11 = new TextStyle(fontSize11, fontFamily11, letterSpacing11, lineHeight11);
        FontFamily fontFamily12 = s_2.b(s_2.a(R.font.gt_eesti_pro_display_medium));
        long fontSize12 = TextUnitKt.getSp(14);
        long lineHeight12 = TextUnitKt.getSp(20);
        long letterSpacing12 = TextUnitKt.getSp(0.2);
        TextStyle style12 = new TextStyle(fontSize12, fontFamily12, letterSpacing12, lineHeight12);
        FontFamily fontFamily13 = s_2.b(s_2.a(R.font.gt_eesti_pro_display_medium));
        long fontSize13 = TextUnitKt.getSp(16);
        long lineHeight13 = TextUnitKt.getSp(24);
        long letterSpacing13 = TextUnitKt.getSp(0.2);
        TextStyle style13 = new TextStyle(fontSize13, fontFamily13, letterSpacing13, lineHeight13);
        FontFamily fontFamily14 = s_2.b(s_2.a(R.font.gt_eesti_pro_display_medium));
        long fontSize14 = TextUnitKt.getSp(18);
        long lineHeight14 = TextUnitKt.getSp(26);
        long letterSpacing14 = TextUnitKt.getSp(0.4);
        TextStyle style14 = new TextStyle(fontSize14, fontFamily14, letterSpacing14, lineHeight14);
        FontFamily fontFamily15 = s_2.b(s_2.a(R.font.gt_eesti_pro_display_medium));
        long fontSize15 = TextUnitKt.getSp(20);
        long lineHeight15 = TextUnitKt.getSp(28);
        long letterSpacing15 = TextUnitKt.getSp(0.4);
        TextStyle style15 = new TextStyle(fontSize15, fontFamily15, letterSpacing15, lineHeight15);
        // Styles 16 to 18 repeat the medium 12/16, 14/20 and 16/24 of styles 11 to 13, but with
        // zero spacing.
        FontFamily fontFamily16 = s_2.b(s_2.a(R.font.gt_eesti_pro_display_medium));
        long fontSize16 = TextUnitKt.getSp(12);
        long lineHeight16 = TextUnitKt.getSp(16);
        // Zero spacing goes through TextUnitKt.getSp, the same call the sizes use, rather than TextUnitKt.getSp used for
        // fractional spacing. Styles 16, 17, 18, 35 and 36 do this.
        long letterSpacing16 = TextUnitKt.getSp(0);
        TextStyle style16 = new TextStyle(fontSize16, fontFamily16, letterSpacing16, lineHeight16);
        FontFamily fontFamily17 = s_2.b(s_2.a(R.font.gt_eesti_pro_display_medium));
        long fontSize17 = TextUnitKt.getSp(14);
        long lineHeight17 = TextUnitKt.getSp(20);
        long letterSpacing17 = TextUnitKt.getSp(0);
        TextStyle style17 = new TextStyle(fontSize17, fontFamily17, letterSpacing17, lineHeight17);
        FontFamily fontFamily18 = s_2.b(s_2.a(R.font.gt_eesti_pro_display_medium));
        long fontSize18 = TextUnitKt.getSp(16);
        long lineHeight18 = TextUnitKt.getSp(24);
        long letterSpacing18 = TextUnitKt.getSp(0);
        TextStyle style18 = new TextStyle(fontSize18, fontFamily18, letterSpacing18, lineHeight18);
        FontFamily fontFamily19 = s_2.b(s_2.a(R.font.gt_eesti_pro_display_medium_italic));
        long fontSize19 = TextUnitKt.getSp(12);
        long lineHeight19 = TextUnitKt.getSp(16);
        long letterSpacing19 = TextUnitKt.getSp(0.2);
        TextStyle style19 = new TextStyle(fontSize19, fontFamily19, letterSpacing19, lineHeight19);
        // Styles 20 to 28 use tighter line heights, 2 to 4 over the size, for example 12/14, 14/16
        // and 16/20.
        FontFamily fontFamily20 = s_2.b(s_2.a(R.font.gt_eesti_pro_display_regular));
        long fontSize20 = TextUnitKt.getSp(12);
        long lineHeight20 = TextUnitKt.getSp(14);
        long letterSpacing20 = TextUnitKt.getSp(0.2);
        TextStyle style20 = new TextStyle(fontSize20, fontFamily20, letterSpacing20, lineHeight20);
        FontFamily fontFamily21 = s_2.b(s_2.a(R.font.gt_eesti_pro_display_regular));
        long fontSize21 = TextUnitKt.getSp(14);
        long lineHeight21 = TextUnitKt.getSp(16);
        long letterSpacing21 = TextUnitKt.getSp(0.2);
        TextStyle style21 = new TextStyle(fontSize21, fontFamily21, letterSpacing21, lineHeight21);
        FontFamily fontFamily22 = s_2.b(s_2.a(R.font.gt_eesti_pro_display_regular));
        long fontSize22 = TextUnitKt.getSp(16);
        long lineHeight22 = TextUnitKt.getSp(20);
        long letterSpacing22 = TextUnitKt.getSp(0.2);
        TextStyle style22 = new TextStyle(fontSize22, fontFamily22, letterSpacing22, lineHeight22);
        FontFamily fontFamily23 = s_2.b(s_2.a(R.font.gt_eesti_pro_display_medium));
        long fontSize23 = TextUnitKt.getSp(12);
        long lineHeight23 = TextUnitKt.getSp(14);
        long letterSpacing23 = TextUnitKt.getSp(0.2);
        TextStyle style23 = new TextStyle(fontSize23, fontFamily23, letterSpacing23, lineHeight23);
        FontFamily fontFamily24 = s_2.b(s_2.a(R.font.gt_eesti_pro_display_medium));
        long fontSize24 = TextUnitKt.getSp(14);
        long lineHeight24 = TextUnitKt.getSp(16);
        long letterSpacing24 = TextUnitKt.getSp(0.2);
        TextStyle style24 = new TextStyle(fontSize24, fontFamily24, letterSpacing24, lineHeight24);
        FontFamily fontFamily25 = s_2.b(s_2.a(R.font.gt_eesti_pro_display_medium));
        long fontSize25 = TextUnitKt.getSp(16);
        long lineHeight25 = TextUnitKt.getSp(20);
        long letterSpacing25 = TextUnitKt.getSp(0.2);
        TextStyle style25 = new TextStyle(fontSize25, fontFamily25, letterSpacing25, lineHeight25);
        FontFamily fontFamily26 = s_2.b(s_2.a(R.font.gt_eesti_pro_display_medium));
        long fontSize26 = TextUnitKt.getSp(14);
        long lineHeight26 = TextUnitKt.getSp(16);
        long letterSpacing26 = TextUnitKt.getSp(0.4);
        TextStyle style26 = new TextStyle(fontSize26, fontFamily26, letterSpacing26, lineHeight26);
        FontFamily fontFamily27 = s_2.b(s_2.a(R.font.gt_eesti_pro_display_bold));
        long fontSize27 = TextUnitKt.getSp(16);
        long lineHeight27 = TextUnitKt.getSp(20);
        long letterSpacing27 = TextUnitKt.getSp(0.2);
        TextStyle style27 = new TextStyle(fontSize27, fontFamily27, letterSpacing27, lineHeight27);
        FontFamily fontFamily28 = s_2.b(s_2.a(R.font.gt_eesti_pro_display_bold));
        long fontSize28 = TextUnitKt.getSp(20);
        long lineHeight28 = TextUnitKt.getSp(24);
        long letterSpacing28 = TextUnitKt.getSp(0.4);
        TextStyle style28 = new TextStyle(fontSize28, fontFamily28, letterSpacing28, lineHeight28);
        FontFamily fontFamily29 = s_2.b(s_2.a(R.font.gt_eesti_pro_display_medium_italic));
        long fontSize29 = TextUnitKt.getSp(20);
        long lineHeight29 = TextUnitKt.getSp(26);
        long letterSpacing29 = TextUnitKt.getSp(0.4);
        TextStyle style29 = new TextStyle(fontSize29, fontFamily29, letterSpacing29, lineHeight29);
        FontFamily fontFamily30 = s_2.b(s_2.a(R.font.gt_eesti_pro_display_bold));
        long fontSize30 = TextUnitKt.getSp(24);
        long lineHeight30 = TextUnitKt.getSp(28);
        long letterSpacing30 = TextUnitKt.getSp(0.4);
        TextStyle style30 = new TextStyle(fontSize30, fontFamily30, letterSpacing30, lineHeight30);
        FontFamily fontFamily31 = s_2.b(s_2.a(R.font.gt_eesti_pro_display_bold));
        long fontSize31 = TextUnitKt.getSp(24);
        long lineHeight31 = TextUnitKt.getSp(30);
        long letterSpacing31 = TextUnitKt.getSp(0.4);
        TextStyle style31 = new TextStyle(fontSize31, fontFamily31, letterSpacing31, lineHeight31);
        FontFamily fontFamily32 = s_2.b(s_2.a(R.font.gt_eesti_pro_display_bold));
        long fontSize32 = TextUnitKt.getSp(27);
        long lineHeight32 = TextUnitKt.getSp(32);
        long letterSpacing32 = TextUnitKt.getSp(0.4);
        TextStyle style32 = new TextStyle(fontSize32, fontFamily32, letterSpacing32, lineHeight32);
        FontFamily fontFamily33 = s_2.b(s_2.a(R.font.gt_eesti_pro_display_bold));
        long fontSize33 = TextUnitKt.getSp(32);
        long lineHeight33 = TextUnitKt.getSp(36);
        long letterSpacing33 = TextUnitKt.getSp(0.4);
        TextStyle style33 = new TextStyle(fontSize33, fontFamily33, letterSpacing33, lineHeight33);
        FontFamily fontFamily34 = s_2.b(s_2.a(R.font.gt_eesti_pro_display_bold));
        long fontSize34 = TextUnitKt.getSp(16);
        long lineHeight34 = TextUnitKt.getSp(18);
        long letterSpacing34 = TextUnitKt.getSp(0.2);
        TextStyle style34 = new TextStyle(fontSize34, fontFamily34, letterSpacing34, lineHeight34);
        // Styles 35 and 36 repeat bold 27/32 and 32/36 of styles 32 and 33, but with zero spacing.
        FontFamily fontFamily35 = s_2.b(s_2.a(R.font.gt_eesti_pro_display_bold));
        long fontSize35 = TextUnitKt.getSp(27);
        long lineHeight35 = TextUnitKt.getSp(32);
        long letterSpacing35 = TextUnitKt.getSp(0);
        TextStyle style35 = new TextStyle(fontSize35, fontFamily35, letterSpacing35, lineHeight35);
        FontFamily fontFamily36 = s_2.b(s_2.a(R.font.gt_eesti_pro_display_bold));
        long fontSize36 = TextUnitKt.getSp(32);
        long lineHeight36 = TextUnitKt.getSp(36);
        long letterSpacing36 = TextUnitKt.getSp(0);
        TextStyle style36 = new TextStyle(fontSize36, fontFamily36, letterSpacing36, lineHeight36);
        FontFamily fontFamily37 = s_2.b(s_2.a(R.font.gt_eesti_pro_display_medium_italic));
        long fontSize37 = TextUnitKt.getSp(16);
        long lineHeight37 = TextUnitKt.getSp(20);
        long letterSpacing37 = TextUnitKt.getSp(0.2);
        TextStyle style37 = new TextStyle(fontSize37, fontFamily37, letterSpacing37, lineHeight37);
        FontFamily fontFamily38 = s_2.b(s_2.a(R.font.gt_eesti_pro_display_medium_italic));
        long fontSize38 = TextUnitKt.getSp(20);
        long lineHeight38 = TextUnitKt.getSp(24);
        long letterSpacing38 = TextUnitKt.getSp(0.4);
        TextStyle style38 = new TextStyle(fontSize38, fontFamily38, letterSpacing38, lineHeight38);
        // The display sizes take wider spacing: 0.5 at sizes 56 and 64 and 0.6 at size 80, against
        // 0.2 or 0.4 everywhere else.
        FontFamily fontFamily39 = s_2.b(s_2.a(R.font.gt_eesti_pro_display_medium_italic));
        long fontSize39 = TextUnitKt.getSp(56);
        long lineHeight39 = TextUnitKt.getSp(64);
        long letterSpacing39 = TextUnitKt.getSp(0.5);
        TextStyle style39 = new TextStyle(fontSize39, fontFamily39, letterSpacing39, lineHeight39);
        FontFamily fontFamily40 = s_2.b(s_2.a(R.font.gt_eesti_pro_display_medium));
        long fontSize40 = TextUnitKt.getSp(64);
        long lineHeight40 = TextUnitKt.getSp(72);
        long letterSpacing40 = TextUnitKt.getSp(0.5);
        TextStyle style40 = new TextStyle(fontSize40, fontFamily40, letterSpacing40, lineHeight40);
        FontFamily fontFamily41 = s_2.b(s_2.a(R.font.gt_eesti_pro_display_medium_italic));
        long fontSize41 = TextUnitKt.getSp(64);
        long lineHeight41 = TextUnitKt.getSp(72);
        long letterSpacing41 = TextUnitKt.getSp(0.5);
        TextStyle style41 = new TextStyle(fontSize41, fontFamily41, letterSpacing41, lineHeight41);
        FontFamily fontFamily42 = s_2.b(s_2.a(R.font.gt_eesti_pro_display_medium));
        long fontSize42 = TextUnitKt.getSp(80);
        long lineHeight42 = TextUnitKt.getSp(88);
        long letterSpacing42 = TextUnitKt.getSp(0.6);
        TextStyle style42 = new TextStyle(fontSize42, fontFamily42, letterSpacing42, lineHeight42);
        FontFamily fontFamily43 = s_2.b(s_2.a(R.font.gt_eesti_pro_display_medium_italic));
        long fontSize43 = TextUnitKt.getSp(80);
        long lineHeight43 = TextUnitKt.getSp(88);
        long letterSpacing43 = TextUnitKt.getSp(0.6);
        TextStyle style43 = new TextStyle(fontSize43, fontFamily43, letterSpacing43, lineHeight43);
        // Arguments are positional: styleN fills the Nth Typography parameter. Inserting, removing
        // or reordering a style therefore shifts every later slot. All 43 are required.
        return new Typography(
                style1, style2, style3, style4, style5, style6,
                style7, style8, style9, style10, style11, style12,
                style13, style14, style15, style16, style17, style18,
                style19, style20, style21, style22, style23, style24,
                style25, style26, style27, style28, style29, style30,
                style31, style32, style33, style34, style35, style36,
                style37, style38, style39, style40, style41, style42, style43);
    }
}
