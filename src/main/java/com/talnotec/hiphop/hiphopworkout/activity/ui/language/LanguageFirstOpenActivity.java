/*
 * Shows a first-run language picker. attachBaseContext wraps the activity's base context with a
 * two-letter language taken from the saved ST_LANGUAGE preference or from the device locale.
 * onCreate then inflates the layout, checks that every required child view exists and fills a
 * RecyclerView with seventeen fixed LanguageItem entries through LanguageAdapter, preselecting the
 * entry that matches the device language. The ad container is shown only when three checks pass,
 * and the application-wide adManager.adLanguage value it observes is reset to null in onDestroy.
 */
package com.talnotec.hiphop.hiphopworkout.activity.ui.language;

import app.ui.callback.ActivityClickListener;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import binding.LanguageFirstOpenBinding;

import app.ui.adapter.LanguageAdapter;

import model.LanguageItem;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.LocaleHelper;
import com.google.android.gms.internal.ads.SettingsHelper;
import androidx.viewbinding.ViewBindings;
import com.talnotec.hiphop.hiphopworkout.FitnessApplication;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.Locale;

import app.food.callbacks.ResultCallback;

import androidx.preference.PreferenceManager;

public class LanguageFirstOpenActivity extends AppCompatActivity {
    /**
     * Holds the root, next button, ad container and list view found in onCreate, and is set only
     * after every lookup there succeeds.
     */
    public LanguageFirstOpenBinding binding;
    public SettingsHelper settings;
    /**
     * LanguageItem entries in display order; the adapter is given this same list, so positions
     * here are adapter positions.
     */
    public ArrayList languages;
    public LanguageAdapter languageAdapter;

    @Override
    public final void attachBaseContext(Context newBase) {
        // attachBaseContext runs before onCreate, so the display language has to be chosen from
        // preferences here rather than later in setup.
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(newBase);
        String langCode = prefs.getString("ST_LANGUAGE", "");

        // A stored code such as "pt_PT" is cut to "pt"; an empty or one-character value falls back
        // to the device language instead.
        if (!langCode.isEmpty() && langCode.length() >= 2) {
            langCode = langCode.substring(0, 2);
        } else {
            langCode = Locale.getDefault().getLanguage();
        }
        super.attachBaseContext(LocaleHelper.wrap(newBase, langCode));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Before each lookup below, its ID is stored in viewId, so if the lookup returns null, the
        // exception at the end names that exact view.
        View view = getLayoutInflater().inflate(2131558444, null, false);
        int viewId = 2131362205;
        ImageView buttonNext = (ImageView) ViewBindings.findChildViewById(view, viewId);
        if (buttonNext != null) {
            viewId = 2131362268;
            FrameLayout nativeAdsViewLanguage = (FrameLayout) ViewBindings.findChildViewById(view, viewId);
            if (nativeAdsViewLanguage != null) {
                viewId = 2131362507;
                RecyclerView recycleView = (RecyclerView) ViewBindings.findChildViewById(view, viewId);
                if (recycleView != null) {
                    viewId = 2131362565;
                    // The RelativeLayout and the TextView are only required to exist; neither is
                    // passed to the binding.
                    if ((RelativeLayout) ViewBindings.findChildViewById(view, viewId) != null) {
                        viewId = 2131362739;
                        if ((TextView) ViewBindings.findChildViewById(view, viewId) != null) {
                            ConstraintLayout root = (ConstraintLayout) view;
                            binding = new LanguageFirstOpenBinding(root, buttonNext, nativeAdsViewLanguage, recycleView, 13);
                            setContentView(root);

                            settings = new SettingsHelper(this, 15);

                            languages = new ArrayList<>();
                            languages.add(new LanguageItem(2131231037, "en_US", "English"));
                            languages.add(new LanguageItem(2131231045, "pt_PT", "Português"));
                            languages.add(new LanguageItem(2131231048, "es_US", "Español"));
                            languages.add(new LanguageItem(2131231039, "de_DE", "Deutsch"));
                            languages.add(new LanguageItem(2131231041, "it_IT", "Italiano"));
                            languages.add(new LanguageItem(2131231038, "fr_FR", "Français"));
                            languages.add(new LanguageItem(2131231044, "pl_PL", "Polski"));
                            languages.add(new LanguageItem(2131231043, "nl_NL", "Nederlands"));
                            languages.add(new LanguageItem(2131231042, "ja_JP", "日本語"));
                            languages.add(new LanguageItem(2131231047, "ko_KR", "한국어"));
                            languages.add(new LanguageItem(2131231050, "tr_TR", "Türkçe"));
                            languages.add(new LanguageItem(2131231035, "ar_EG", "العربية"));
                            languages.add(new LanguageItem(2131231049, "zh_TW", "繁體中文"));
                            languages.add(new LanguageItem(2131231036, "zh_CN", "简体中文"));
                            languages.add(new LanguageItem(2131231040, "in_ID", "Indonesia"));
                            languages.add(new LanguageItem(2131231046, "ru_RU", "Русский"));
                            languages.add(new LanguageItem(2131231051, "vi_VN", "Tiếng Việt"));

                            // Compared by substring against each entry's code in the loop below,
                            // not by exact equality.
                            String currentLanguage = Locale.getDefault().getLanguage();

                            LanguageAdapter adapter = new LanguageAdapter();
                            adapter.selected = -1;
                            adapter.items = languages;
                            adapter.activity = this;
                            languageAdapter = adapter;
                            // Preselect the last entry whose code contains the device language
                            for (int i = 0; i < adapter.items.size(); i++) {
                                // With device language "zh", both "zh_TW" (index 12) and "zh_CN"
                                // (index 13) contain it, and the later index 13 wins; "pt" gives
                                // index 1; a language with no entry leaves selected at -1, so
                                // nothing is preselected.
                                if (((LanguageItem) adapter.items.get(i)).code.contains(currentLanguage)) {
                                    adapter.selected = i;
                                }
                            }
                            // Refreshes the adapter after selected has changed; this runs before
                            // the adapter is attached to the list in the next step.
                            adapter.notifyDataSetChanged();

                            binding.recycleView.setAdapter(languageAdapter);
                            // A vertical, non-reversed linear layout lists the languages top to
                            // bottom in the order they were added.
                            binding.recycleView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

                            binding.buttonNext.setOnClickListener(new ActivityClickListener(27, this));
                            // The ad path needs both SettingsHelper checks and the native_language
                            // remote-config flag; && short-circuits, so the remote value is read
                            // only when the first two checks pass, and adLanguage is observed with
                            // this activity as owner.
                            if (settings.D() && settings.s() && FirebaseRemoteConfig.getInstance().getBoolean("native_language")) {
                                ((FitnessApplication) getApplicationContext()).adManager.adLanguage.observe(this, new ResultCallback(6, this));
                            } else {
                                // GONE removes the ad container from layout entirely, so it takes
                                // no space when ads are not shown.
                                binding.nativeAdsViewLanguage.setVisibility(
View.GONE);
                            }
                            return;
                        }
                    }
                }
            }
        }
        // Reached when any lookup above returned null; viewId still holds that view's ID, which
        // getResourceName turns into a resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The flags are reapplied on every focus gain, so the navigation bar is hidden again after
        // the window loses and regains focus.
        if (hasFocus) {
            getWindow().getDecorView()
                    .setSystemUiVisibility(
                            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                                    | View.SYSTEM_UI_FLAG_IMMERSIVE
                                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
    }

    @Override
    public final void onDestroy() {
        // After the lifecycle teardown, the shared adLanguage value is reset to null; it lives on
        // the application object, so without this it would outlast the screen.
        super.onDestroy();
        ((FitnessApplication) getApplicationContext()).adManager.adLanguage.postValue(null);
    }
}
