/*
 * Gives typed, final handles to the views of the view_add_keyboard_key layout: nine image views,
 * two ConstraintLayouts, and text views for all the rest. Callers get instances only from the
 * static inflate and bind overloads. These end in ViewDataBinding.inflateInternal or in the
 * inherited bind with this layout id, using the default component when none is passed. The
 * abstract class has no logic of its own. A concrete subclass finds the views and passes them in
 * the constructor's long positional order, and each one is stored once in a final field.
 */
package com.sydalix.hm_cloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sydalix.hm_cloud.R;

public abstract class ViewAddKeyboardKeyBinding extends ViewDataBinding {
    /**
     * btnKeyEdit1 to btnKeyEdit9 are the only AppCompatImageView handles in this binding; every
     * other field is a text view except the two ConstraintLayouts, so text calls such as setText
     * apply to all fields but these eleven.
     */
    @NonNull
    public final AppCompatImageView btnKeyEdit1;
    @NonNull
    public final AppCompatImageView btnKeyEdit2;
    @NonNull
    public final AppCompatImageView btnKeyEdit3;
    @NonNull
    public final AppCompatImageView btnKeyEdit4;
    @NonNull
    public final AppCompatImageView btnKeyEdit5;
    @NonNull
    public final AppCompatImageView btnKeyEdit6;
    @NonNull
    public final AppCompatImageView btnKeyEdit7;
    @NonNull
    public final AppCompatImageView btnKeyEdit8;
    @NonNull
    public final AppCompatImageView btnKeyEdit9;
    /**
     * From here through btnKeyEditUP the handles are AppCompatTextView; these seven text fields
     * come in the constructor right after the nine image views, in the order declared here.
     */
    @NonNull
    public final AppCompatTextView btnKeyEditCap;
    @NonNull
    public final AppCompatTextView btnKeyEditDOWN;
    @NonNull
    public final AppCompatTextView btnKeyEditLeft;
    @NonNull
    public final AppCompatTextView btnKeyEditLshift;
    @NonNull
    public final AppCompatTextView btnKeyEditRight;
    @NonNull
    public final AppCompatTextView btnKeyEditRshift;
    @NonNull
    public final AppCompatTextView btnKeyEditUP;
    /**
     * The btnKeyE fields follow plain character order of their names, digits first; so btnKeyEF10,
     * F11 and F12 sit between btnKeyEF1 and btnKeyEF2, and btnKeyEEnd, btnKeyEEqual and btnKeyEEsc
     * follow btnKeyEE. The constructor keeps exactly this order, so count by it when matching a
     * parameter position.
     */
    @NonNull
    public final AppCompatTextView btnKeyE0;
    @NonNull
    public final AppCompatTextView btnKeyE1;
    @NonNull
    public final AppCompatTextView btnKeyE2;
    @NonNull
    public final AppCompatTextView btnKeyE3;
    @NonNull
    public final AppCompatTextView btnKeyE4;
    @NonNull
    public final AppCompatTextView btnKeyE5;
    @NonNull
    public final AppCompatTextView btnKeyE6;
    @NonNull
    public final AppCompatTextView btnKeyE7;
    @NonNull
    public final AppCompatTextView btnKeyE8;
    @NonNull
    public final AppCompatTextView btnKeyE9;
    /**
     * Letters start after the ten digit fields, so btnKeyEA is the eleventh btnKeyE field and
     * parameter.
     */
    @NonNull
    public final AppCompatTextView btnKeyEA;
    @NonNull
    public final AppCompatTextView btnKeyEB;
    @NonNull
    public final AppCompatTextView btnKeyEC;
    @NonNull
    public final AppCompatTextView btnKeyED;
    @NonNull
    public final AppCompatTextView btnKeyEE;
    @NonNull
    public final AppCompatTextView btnKeyEEnd;
    @NonNull
    public final AppCompatTextView btnKeyEEqual;
    @NonNull
    public final AppCompatTextView btnKeyEEsc;
    @NonNull
    public final AppCompatTextView btnKeyEF;
    /**
     * btnKeyEF1 begins a run of twelve F-numbered fields ordered F1, F10, F11, F12, then F2 to F9,
     * matching the constructor; a caller that passed them in numeric order would put the second
     * view into btnKeyEF10.
     */
    @NonNull
    public final AppCompatTextView btnKeyEF1;
    @NonNull
    public final AppCompatTextView btnKeyEF10;
    @NonNull
    public final AppCompatTextView btnKeyEF11;
    @NonNull
    public final AppCompatTextView btnKeyEF12;
    @NonNull
    public final AppCompatTextView btnKeyEF2;
    @NonNull
    public final AppCompatTextView btnKeyEF3;
    @NonNull
    public final AppCompatTextView btnKeyEF4;
    @NonNull
    public final AppCompatTextView btnKeyEF5;
    @NonNull
    public final AppCompatTextView btnKeyEF6;
    @NonNull
    public final AppCompatTextView btnKeyEF7;
    @NonNull
    public final AppCompatTextView btnKeyEF8;
    @NonNull
    public final AppCompatTextView btnKeyEF9;
    @NonNull
    public final AppCompatTextView btnKeyEG;
    @NonNull
    public final AppCompatTextView btnKeyEGrave;
    @NonNull
    public final AppCompatTextView btnKeyEH;
    @NonNull
    public final AppCompatTextView btnKeyEHome;
    @NonNull
    public final AppCompatTextView btnKeyEI;
    @NonNull
    public final AppCompatTextView btnKeyEInsert;
    @NonNull
    public final AppCompatTextView btnKeyEJ;
    @NonNull
    public final AppCompatTextView btnKeyEK;
    @NonNull
    public final AppCompatTextView btnKeyEL;
    /**
     * Longer names such as btnKeyELbracket, btnKeyEMinus and btnKeyEPagedown are mixed in with the
     * single letters by name order rather than grouped; btnKeyEPagedown comes before btnKeyEPageup
     * because d sorts before u.
     */
    @NonNull
    public final AppCompatTextView btnKeyELbracket;
    @NonNull
    public final AppCompatTextView btnKeyEM;
    @NonNull
    public final AppCompatTextView btnKeyEMinus;
    @NonNull
    public final AppCompatTextView btnKeyEN;
    @NonNull
    public final AppCompatTextView btnKeyEO;
    @NonNull
    public final AppCompatTextView btnKeyEP;
    @NonNull
    public final AppCompatTextView btnKeyEPagedown;
    @NonNull
    public final AppCompatTextView btnKeyEPageup;
    @NonNull
    public final AppCompatTextView btnKeyEPeriod;
    @NonNull
    public final AppCompatTextView btnKeyEQ;
    @NonNull
    public final AppCompatTextView btnKeyER;
    @NonNull
    public final AppCompatTextView btnKeyERbracket;
    @NonNull
    public final AppCompatTextView btnKeyES;
    @NonNull
    public final AppCompatTextView btnKeyEU;
    @NonNull
    public final AppCompatTextView btnKeyEV;
    @NonNull
    public final AppCompatTextView btnKeyEW;
    @NonNull
    public final AppCompatTextView btnKeyEX;
    @NonNull
    public final AppCompatTextView btnKeyEY;
    /**
     * The btnKeyE run ends at btnKeyEZ, and keyButton1 follows it both here and in the
     * constructor.
     */
    @NonNull
    public final AppCompatTextView btnKeyEZ;
    /**
     * keyButton1 to keyButton34 run in numeric order instead, so keyButton10 follows keyButton9
     * here and in the constructor, unlike the btnKeyEF fields.
     */
    @NonNull
    public final AppCompatTextView keyButton1;
    @NonNull
    public final AppCompatTextView keyButton2;
    @NonNull
    public final AppCompatTextView keyButton3;
    @NonNull
    public final AppCompatTextView keyButton4;
    @NonNull
    public final AppCompatTextView keyButton5;
    @NonNull
    public final AppCompatTextView keyButton6;
    @NonNull
    public final AppCompatTextView keyButton7;
    @NonNull
    public final AppCompatTextView keyButton8;
    @NonNull
    public final AppCompatTextView keyButton9;
    @NonNull
    public final AppCompatTextView keyButton10;
    @NonNull
    public final AppCompatTextView keyButton11;
    @NonNull
    public final AppCompatTextView keyButton12;
    @NonNull
    public final AppCompatTextView keyButton13;
    @NonNull
    public final AppCompatTextView keyButton14;
    @NonNull
    public final AppCompatTextView keyButton15;
    @NonNull
    public final AppCompatTextView keyButton16;
    @NonNull
    public final AppCompatTextView keyButton17;
    @NonNull
    public final AppCompatTextView keyButton18;
    @NonNull
    public final AppCompatTextView keyButton19;
    @NonNull
    public final AppCompatTextView keyButton20;
    @NonNull
    public final AppCompatTextView keyButton21;
    @NonNull
    public final AppCompatTextView keyButton22;
    @NonNull
    public final AppCompatTextView keyButton23;
    @NonNull
    public final AppCompatTextView keyButton24;
    @NonNull
    public final AppCompatTextView keyButton25;
    @NonNull
    public final AppCompatTextView keyButton26;
    @NonNull
    public final AppCompatTextView keyButton27;
    @NonNull
    public final AppCompatTextView keyButton28;
    @NonNull
    public final AppCompatTextView keyButton29;
    @NonNull
    public final AppCompatTextView keyButton30;
    @NonNull
    public final AppCompatTextView keyButton31;
    @NonNull
    public final AppCompatTextView keyButton32;
    @NonNull
    public final AppCompatTextView keyButton33;
    @NonNull
    public final AppCompatTextView keyButton34;
    /**
     * layoutKeyboard and layoutKeyboard1 are the two ConstraintLayout handles, typed so callers
     * can use ConstraintLayout methods on them without a cast.
     */
    @NonNull
    public final ConstraintLayout layoutKeyboard;
    @NonNull
    public final ConstraintLayout layoutKeyboard1;
    /**
     * textLbutton, textMbutton and textRbutton end the field list and are the last three
     * constructor arguments, after the two layouts.
     */
    @NonNull
    public final AppCompatTextView textLbutton;
    @NonNull
    public final AppCompatTextView textMbutton;
    @NonNull
    public final AppCompatTextView textRbutton;
    /**
     * Every view arrives as a positional argument in the field order above; since most parameters
     * share the AppCompatTextView type, a call that shifts one argument still compiles but binds
     * every later text view to the wrong field, so the call and this list must change together.
     */
    public ViewAddKeyboardKeyBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                        AppCompatImageView btnKeyEdit1, AppCompatImageView btnKeyEdit2,
                                        AppCompatImageView btnKeyEdit3, AppCompatImageView btnKeyEdit4,
                                        AppCompatImageView btnKeyEdit5, AppCompatImageView btnKeyEdit6,
                                        AppCompatImageView btnKeyEdit7, AppCompatImageView btnKeyEdit8,
                                        AppCompatImageView btnKeyEdit9, AppCompatTextView btnKeyEditCap,
                                        AppCompatTextView btnKeyEditDOWN, AppCompatTextView btnKeyEditLeft,
                                        AppCompatTextView btnKeyEditLshift, AppCompatTextView btnKeyEditRight,
                                        AppCompatTextView btnKeyEditRshift, AppCompatTextView btnKeyEditUP,
                                        AppCompatTextView btnKeyE0, AppCompatTextView btnKeyE1,
                                        AppCompatTextView btnKeyE2, AppCompatTextView btnKeyE3,
                                        AppCompatTextView btnKeyE4, AppCompatTextView btnKeyE5,
                                        AppCompatTextView btnKeyE6, AppCompatTextView btnKeyE7,
                                        AppCompatTextView btnKeyE8, AppCompatTextView btnKeyE9,
                                        AppCompatTextView btnKeyEA, AppCompatTextView btnKeyEB,
                                        AppCompatTextView btnKeyEC, AppCompatTextView btnKeyED,
                                        AppCompatTextView btnKeyEE, AppCompatTextView btnKeyEEnd,
                                        AppCompatTextView btnKeyEEqual, AppCompatTextView btnKeyEEsc,
                                        AppCompatTextView btnKeyEF, AppCompatTextView btnKeyEF1,
                                        AppCompatTextView btnKeyEF10, AppCompatTextView btnKeyEF11,
                                        AppCompatTextView btnKeyEF12, AppCompatTextView btnKeyEF2,
                                        AppCompatTextView btnKeyEF3, AppCompatTextView btnKeyEF4,
                                        AppCompatTextView btnKeyEF5, AppCompatTextView btnKeyEF6,
                                        AppCompatTextView btnKeyEF7, AppCompatTextView btnKeyEF8,
                                        AppCompatTextView btnKeyEF9, AppCompatTextView btnKeyEG,
                                        AppCompatTextView btnKeyEGrave, AppCompatTextView btnKeyEH,
                                        AppCompatTextView btnKeyEHome, AppCompatTextView btnKeyEI,
                                        AppCompatTextView btnKeyEInsert, AppCompatTextView btnKeyEJ,
                                        AppCompatTextView btnKeyEK, AppCompatTextView btnKeyEL,
                                        AppCompatTextView btnKeyELbracket, AppCompatTextView btnKeyEM,
                                        AppCompatTextView btnKeyEMinus, AppCompatTextView btnKeyEN,
                                        AppCompatTextView btnKeyEO, AppCompatTextView btnKeyEP,
                                        AppCompatTextView btnKeyEPagedown, AppCompatTextView btnKeyEPageup,
                                        AppCompatTextView btnKeyEPeriod, AppCompatTextView btnKeyEQ,
                                        AppCompatTextView btnKeyER, AppCompatTextView btnKeyERbracket,
                                        AppCompatTextView btnKeyES, AppCompatTextView btnKeyEU,
                                        AppCompatTextView btnKeyEV, AppCompatTextView btnKeyEW,
                                        AppCompatTextView btnKeyEX, AppCompatTextView btnKeyEY,
                                        AppCompatTextView btnKeyEZ, AppCompatTextView keyButton1,
                                        AppCompatTextView keyButton2, AppCompatTextView keyButton3,
                                        AppCompatTextView keyButton4, AppCompatTextView keyButton5,
                                        AppCompatTextView keyButton6, AppCompatTextView keyButton7,
                                        AppCompatTextView keyButton8, AppCompatTextView keyButton9,
                                        AppCompatTextView keyButton10, AppCompatTextView keyButton11,
                                        AppCompatTextView keyButton12, AppCompatTextView keyButton13,
                                        AppCompatTextView keyButton14, AppCompatTextView keyButton15,
                                        AppCompatTextView keyButton16, AppCompatTextView keyButton17,
                                        AppCompatTextView keyButton18, AppCompatTextView keyButton19,
                                        AppCompatTextView keyButton20, AppCompatTextView keyButton21,
                                        AppCompatTextView keyButton22, AppCompatTextView keyButton23,
                                        AppCompatTextView keyButton24, AppCompatTextView keyButton25,
                                        AppCompatTextView keyButton26, AppCompatTextView keyButton27,
                                        AppCompatTextView keyButton28, AppCompatTextView keyButton29,
                                        AppCompatTextView keyButton30, AppCompatTextView keyButton31,
                                        AppCompatTextView keyButton32, AppCompatTextView keyButton33,
                                        AppCompatTextView keyButton34, ConstraintLayout layoutKeyboard,
                                        ConstraintLayout layoutKeyboard1, AppCompatTextView textLbutton,
                                        AppCompatTextView textMbutton, AppCompatTextView textRbutton) {
        // The base class is built from the component, root and local field count first; the view
        // fields below are set only after it returns, so any overridden method the base
        // constructor calls would still see them as null.
        super(_bindingComponent, _root, _localFieldCount);
        // Each line stores one argument in its same-named final field; these are the only writes
        // the fields receive, so the handles stay fixed for the binding's life, and the @NonNull
        // promise rests on the caller passing a view for each.
        this.btnKeyEdit1 = btnKeyEdit1;
        this.btnKeyEdit2 = btnKeyEdit2;
        this.btnKeyEdit3 = btnKeyEdit3;
        this.btnKeyEdit4 = btnKeyEdit4;
        this.btnKeyEdit5 = btnKeyEdit5;
        this.btnKeyEdit6 = btnKeyEdit6;
        this.btnKeyEdit7 = btnKeyEdit7;
        this.btnKeyEdit8 = btnKeyEdit8;
        this.btnKeyEdit9 = btnKeyEdit9;
        this.btnKeyEditCap = btnKeyEditCap;
        this.btnKeyEditDOWN = btnKeyEditDOWN;
        this.btnKeyEditLeft = btnKeyEditLeft;
        this.btnKeyEditLshift = btnKeyEditLshift;
        this.btnKeyEditRight = btnKeyEditRight;
        this.btnKeyEditRshift = btnKeyEditRshift;
        this.btnKeyEditUP = btnKeyEditUP;
        // The btnKeyE assignments follow the same name order as their parameters, starting at the
        // digits.
        this.btnKeyE0 = btnKeyE0;
        this.btnKeyE1 = btnKeyE1;
        this.btnKeyE2 = btnKeyE2;
        this.btnKeyE3 = btnKeyE3;
        this.btnKeyE4 = btnKeyE4;
        this.btnKeyE5 = btnKeyE5;
        this.btnKeyE6 = btnKeyE6;
        this.btnKeyE7 = btnKeyE7;
        this.btnKeyE8 = btnKeyE8;
        this.btnKeyE9 = btnKeyE9;
        this.btnKeyEA = btnKeyEA;
        this.btnKeyEB = btnKeyEB;
        this.btnKeyEC = btnKeyEC;
        this.btnKeyED = btnKeyED;
        this.btnKeyEE = btnKeyEE;
        this.btnKeyEEnd = btnKeyEEnd;
        this.btnKeyEEqual = btnKeyEEqual;
        this.btnKeyEEsc = btnKeyEEsc;
        this.btnKeyEF = btnKeyEF;
        this.btnKeyEF1 = btnKeyEF1;
        this.btnKeyEF10 = btnKeyEF10;
        this.btnKeyEF11 = btnKeyEF11;
        this.btnKeyEF12 = btnKeyEF12;
        this.btnKeyEF2 = btnKeyEF2;
        this.btnKeyEF3 = btnKeyEF3;
        this.btnKeyEF4 = btnKeyEF4;
        this.btnKeyEF5 = btnKeyEF5;
        this.btnKeyEF6 = btnKeyEF6;
        this.btnKeyEF7 = btnKeyEF7;
        this.btnKeyEF8 = btnKeyEF8;
        this.btnKeyEF9 = btnKeyEF9;
        this.btnKeyEG = btnKeyEG;
        this.btnKeyEGrave = btnKeyEGrave;
        this.btnKeyEH = btnKeyEH;
        this.btnKeyEHome = btnKeyEHome;
        this.btnKeyEI = btnKeyEI;
        this.btnKeyEInsert = btnKeyEInsert;
        this.btnKeyEJ = btnKeyEJ;
        this.btnKeyEK = btnKeyEK;
        this.btnKeyEL = btnKeyEL;
        this.btnKeyELbracket = btnKeyELbracket;
        this.btnKeyEM = btnKeyEM;
        this.btnKeyEMinus = btnKeyEMinus;
        this.btnKeyEN = btnKeyEN;
        this.btnKeyEO = btnKeyEO;
        this.btnKeyEP = btnKeyEP;
        this.btnKeyEPagedown = btnKeyEPagedown;
        this.btnKeyEPageup = btnKeyEPageup;
        this.btnKeyEPeriod = btnKeyEPeriod;
        this.btnKeyEQ = btnKeyEQ;
        this.btnKeyER = btnKeyER;
        this.btnKeyERbracket = btnKeyERbracket;
        this.btnKeyES = btnKeyES;
        this.btnKeyEU = btnKeyEU;
        this.btnKeyEV = btnKeyEV;
        this.btnKeyEW = btnKeyEW;
        this.btnKeyEX = btnKeyEX;
        this.btnKeyEY = btnKeyEY;
        this.btnKeyEZ = btnKeyEZ;
        // keyButton assignments run from 1 to 34 in numeric order.
        this.keyButton1 = keyButton1;
        this.keyButton2 = keyButton2;
        this.keyButton3 = keyButton3;
        this.keyButton4 = keyButton4;
        this.keyButton5 = keyButton5;
        this.keyButton6 = keyButton6;
        this.keyButton7 = keyButton7;
        this.keyButton8 = keyButton8;
        this.keyButton9 = keyButton9;
        this.keyButton10 = keyButton10;
        this.keyButton11 = keyButton11;
        this.keyButton12 = keyButton12;
        this.keyButton13 = keyButton13;
        this.keyButton14 = keyButton14;
        this.keyButton15 = keyButton15;
        this.keyButton16 = keyButton16;
        this.keyButton17 = keyButton17;
        this.keyButton18 = keyButton18;
        this.keyButton19 = keyButton19;
        this.keyButton20 = keyButton20;
        this.keyButton21 = keyButton21;
        this.keyButton22 = keyButton22;
        this.keyButton23 = keyButton23;
        this.keyButton24 = keyButton24;
        this.keyButton25 = keyButton25;
        this.keyButton26 = keyButton26;
        this.keyButton27 = keyButton27;
        this.keyButton28 = keyButton28;
        this.keyButton29 = keyButton29;
        this.keyButton30 = keyButton30;
        this.keyButton31 = keyButton31;
        this.keyButton32 = keyButton32;
        this.keyButton33 = keyButton33;
        this.keyButton34 = keyButton34;
        // The two layouts and the three text fields are assigned last, matching their place at the
        // end of the parameter list.
        this.layoutKeyboard = layoutKeyboard;
        this.layoutKeyboard1 = layoutKeyboard1;
        this.textLbutton = textLbutton;
        this.textMbutton = textMbutton;
        this.textRbutton = textRbutton;
    }

    /**
     * Inflates the layout with no parent and without attaching, through the default component; the
     * caller adds getRoot() to a parent itself.
     */
    @NonNull
    public static ViewAddKeyboardKeyBinding inflate(@NonNull
                                                    LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With a parent, the inflated root takes that parent's layout parameters, and attachToRoot
     * true also adds it as a child; with a null parent nothing is attached.
     */
    @NonNull
    public static ViewAddKeyboardKeyBinding inflate(@NonNull
                                                    LayoutInflater inflater, @Nullable
                                                    ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Both paths that take a parent end here; inflateInternal inflates view_add_keyboard_key and
     * returns its binding typed as this class.
     */
    @NonNull
    @Deprecated
    public static ViewAddKeyboardKeyBinding inflate(@NonNull
                                                    LayoutInflater inflater, @Nullable
                                                    ViewGroup root, boolean attachToRoot, @Nullable
                                                    Object component) {
        return ViewDataBinding.<ViewAddKeyboardKeyBinding>inflateInternal(inflater, R.layout.view_add_keyboard_key, root, attachToRoot, component);
    }

    /**
     * Same as the four-argument overload with no parent and attachToRoot false.
     */
    @NonNull
    @Deprecated
    public static ViewAddKeyboardKeyBinding inflate(@NonNull
                                                    LayoutInflater inflater, @Nullable
                                                    Object component) {
        return ViewDataBinding.<ViewAddKeyboardKeyBinding>inflateInternal(inflater, R.layout.view_add_keyboard_key, null, false, component);
    }

    /**
     * Binds to a view tree already inflated from this layout, using the default component.
     */
    public static ViewAddKeyboardKeyBinding bind(@NonNull
                                                 View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewAddKeyboardKeyBinding bind(@NonNull
                                                 View view, @Nullable
                                                 Object component) {
        // The inherited bind is given the expected layout id, and the cast assumes the binding it
        // returns is of this type.
        return (ViewAddKeyboardKeyBinding)bind(component, view, R.layout.view_add_keyboard_key);
    }
}
