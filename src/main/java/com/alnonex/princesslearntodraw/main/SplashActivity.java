/*
 * Shows an animated splash and lets the user reach MainActivity only after the privacy policy has
 * been accepted. When the policy was already accepted for the installed version, showPrivacyPolicy
 * sets isshowed and the 3-second timer opens MainActivity. Otherwise a non-cancellable dialog
 * waits: Agree saves acceptance and the version and opens MainActivity at once, while Exit closes
 * the splash. onCreate also resets the stored "count" to 0 and logs the character codes of a fixed
 * string.
 */
package com.alnonex.princesslearntodraw.main;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Shader;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.alnonex.princesslearntodraw.R;
import com.alnonex.princesslearntodraw.databinding.ActivitySplashBinding;
import com.alnonex.princesslearntodraw.utils.Constants;
import com.alnonex.princesslearntodraw.utils.MyBounceInterpolator;
import com.alnonex.princesslearntodraw.utils.StoreUserData;

public class SplashActivity extends BaseActivity {

    private ActivitySplashBinding binding;
    /**
     * Set by showPrivacyPolicy when no dialog is needed, or by the runnable's first run.
     */
    boolean isshowed = false;
    private Handler handler=new Handler();
    // opens the main screen only on its second trigger (timer and privacy check both done)
    private Runnable runnable= new Runnable() {
        @Override
        public void run() {
            if(isshowed){

                startActivity(new Intent(activity,MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                finish();
            }
            else
            isshowed=true;

        }
    };

    /**
     * version is the app version saved at the last acceptance (empty if none); appVersion is the
     * installed versionName.
     */
    String version,appVersion;

    /**
     * Converts each char of the fixed string to its int code and logs it with the length, then
     * rebuilds a string from those codes and logs it; nothing is returned or stored.
     */
    void getAsci()
    {
        int i;
        String asciistring="2niMFuoYDorFAeKsBhTe7oMoDeraFtnoF";
        int ascii[]=new int[asciistring.length()];

        for (i = 0; i < ascii.length; i++) {
            ascii[i] = (int) asciistring.charAt(i);
            Log.e("ASCII : ","ASCII : "+ascii[i]+" : "+ascii.length);
        }

        StringBuilder stri = new StringBuilder();
        for (i=0;i<ascii.length;i++)
        {
            stri.append(Character.toChars(ascii[i]));
        }
        Log.e("ASCII Str AfterAscii"," Str : "+stri.toString());

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding= DataBindingUtil.setContentView(activity,R.layout.activity_splash);

         version= StoreUserData.getStringValue(activity, Constants.VERSION,"");
        try {
            // If the lookup fails, appVersion stays null, version.equals(null) is false, and
            // showPrivacyPolicy shows the dialog.
            appVersion = activity.getPackageManager().getPackageInfo(getPackageName(),  0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        String splashtitle=  getString(R.string.how)+" "+getString(R.string.to)+" "+getString(R.string.draw)+" "+getString(R.string.animals);


        getAsci();
        // The panel image becomes a clamped shader on the title's Paint, so the glyphs are filled
        // with the image instead of a flat colour.
        Bitmap paletteBitmap =BitmapFactory.decodeResource(getResources(), R.drawable.panel);
        // create a bitmap shader
        BitmapShader bitmapShader = new BitmapShader(paletteBitmap,
                Shader.TileMode.CLAMP,Shader.TileMode.CLAMP);
        binding.splashtitle.getPaint().setShader(bitmapShader);

        binding.splashtitle.setText(splashtitle);

        animateSplash(binding.imgsplash);
        animateSplash(binding.splashtitle);

        // Resets the stored "count" value to 0 on every launch.
        StoreUserData.saveIntValue(activity, "count", 0);

        // Runs before the timer is posted. If no dialog is needed, isshowed is already true, so
        // the first timer run opens MainActivity after 3000 ms.
        showPrivacyPolicy();
        handler.postDelayed(runnable,3000);

    }

    @Override
    protected void onDestroy() {
        // A splash left before the timer fires must not open the main screen afterwards.
        handler.removeCallbacks(runnable);
        super.onDestroy();
    }

    void showPrivacyPolicy(){
        // The dialog appears when acceptance was never saved or the saved version differs from the
        // installed one, so each app update asks again.
        if(!StoreUserData.getBooleanValue(activity,Constants.ACCEPTPRIVACY,false)
                ||version==null|| !version.equals(appVersion)) {

            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle(R.string.privacy_policy);

            builder.setMessage(Html.fromHtml(getString(R.string.privacyacceptterms)))
                    .setPositiveButton(R.string.agree, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            StoreUserData.saveBooleanValue(activity, Constants.ACCEPTPRIVACY, true);
                            StoreUserData.saveStringValue(activity, Constants.VERSION, appVersion);
                            // Cancels the pending timer so it cannot start MainActivity a second
                            // time.
                            handler.removeCallbacks(runnable);
                            startActivity(new Intent(activity, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                            finish();
                        }
                    })
                    .setNegativeButton(R.string.exit, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            finish();
                        }
                    });

            AlertDialog alertDialog = builder.create();
            // Back presses and outside taps are ignored, which leaves Agree or Exit as the only
            // ways out.
            alertDialog.setCancelable(false);
            alertDialog.setCanceledOnTouchOutside(false);

            alertDialog.show();
            // The message view can be found only after show(); LinkMovementMethod makes the links
            // in the HTML text tappable.
            TextView textView = alertDialog.findViewById(android.R.id.message);

            textView.setMovementMethod(LinkMovementMethod.getInstance());

        }
        else
        {
            isshowed=true;
        }
    }

    void animateSplash(View v)
    {
        Animation myAnim = AnimationUtils.loadAnimation(this, R.anim.bounce);

        // The duration is fixed here at 1000 ms, overriding the one in the bounce resource.
        myAnim.setDuration(1000);
        MyBounceInterpolator interpolator = new MyBounceInterpolator(0.2, 20);
        myAnim.setInterpolator(interpolator);
        // A null view is skipped without animating.
        if(v!=null)
        v.startAnimation(myAnim);
    }
}
