/*
 * Signs in, opens MainActivity with isAbilityTestCompleteActivity set to true, and expects a
 * showing VIPDialog as the latest dialog; tapping its to_vip view must start MyVipActivity and
 * close the dialog.
 */
package com.example.aiinformation.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;

import com.example.aiinformation.MainActivity;
import com.example.aiinformation.R;
import com.example.aiinformation.ServerTest;
import com.example.aiinformation.app.App;
import com.example.aiinformation.ui.MyVipActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class VIPDialogTest extends ServerTest {

    @Test
    public void afterTheAbilityTestMainOffersVipAndLeadsToTheVipScreen() {
        signIn("13900001521");
        MainActivity main = launch(MainActivity.class, new Intent(App.getContext(), MainActivity.class)
                .putExtra("isAbilityTestCompleteActivity", true));
        // getLatestDialog gives only the most recently shown dialog, so this check fails if any
        // other dialog opens after the VIP one during launch.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof VIPDialog);
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.to_vip).performClick();
        assertEquals(MyVipActivity.class.getName(), nextStarted(main).getComponent().getClassName());
        // The same tap that started MyVipActivity must also have dismissed the dialog.
        assertFalse(dialog.isShowing());
    }
}
