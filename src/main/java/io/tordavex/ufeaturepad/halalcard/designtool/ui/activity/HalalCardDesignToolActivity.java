/*
 * Hosts the halal card design tool fragment and decides what the back key does. On a fresh start,
 * onCreate passes the HalalCardDesignModel from the launching intent to a new fragment.
 * onBackPressed reads static flags kept on FragmentHalalCardDesignTool. A pending one-time share
 * ends the activity, and an open layout or share layout leads to an event-bus event with id 997 or
 * 998 for bus subscribers. Otherwise the user is asked to confirm discarding changes.
 */
package io.tordavex.ufeaturepad.halalcard.designtool.ui.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import io.tordavex.ufeaturepad.halalcard.designtool.ui.fragments.FragmentHalalCardDesignTool;
import io.tordavex.ummahcore.base.BaseActivity;

import androidx.appcompat.app.AlertDialog;
import io.tordavex.base.EventBusEvent;
import unnamed.EventBusHolder;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import unnamed.HalalCardDesignModel;
import io.tordavex.R;

public class HalalCardDesignToolActivity extends BaseActivity {


    /*******************************************************************************************/
    /*************************************** View ********************************************/
    /*******************************************************************************************/
    public RelativeLayout halalcard_root;

    /*******************************************************************************************/
    /*********************** LifeCycle *******************************/
    /*******************************************************************************************/

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_halal_card);
        // Binding comes before whiteNotificationStatusBar because halalcard_root is null until
        // then.
        ButterKnife.bind(this);

        // set white color of statusbar to show in same root layout
        whiteNotificationStatusBar(halalcard_root);

        // Fragment manager
        final FragmentManager fm = getSupportFragmentManager();
        // get intent key
        HalalCardDesignModel objectText = getIntent().getExtras().getParcelable("HALAL_CARD_OBJECT_INTENT_KEY");

        // A recreated activity gets its fragment back from the saved state.
        if (savedInstanceState == null) {
            FragmentTransaction ft = fm.beginTransaction();
            // The model is read from the intent on every create, but it is handed to a new
            // fragment only here.
            ft.add(R.id.halalcard_root, FragmentHalalCardDesignTool.newInstance(objectText));
            ft.commit();
        }
    }

    @Override
    public void onBackPressed() {
        // The checks run in this order, so only the first flag that is set is handled on each back
        // press.
        if (FragmentHalalCardDesignTool.is_share_onetime) {
            // The flag is static and outlives this activity, so it is cleared before finishing;
            // otherwise the next launch would also exit on back.
            FragmentHalalCardDesignTool.is_share_onetime = false;
            finish();

        } else if (FragmentHalalCardDesignTool.isLayout_open) {
            EventBusEvent event = new EventBusEvent();
            event.setId(997);
            // The activity stays open; whichever bus subscriber handles id 997 reacts to it.
            EventBusHolder.getBus().post(event);

        } else if (FragmentHalalCardDesignTool.isShareLayout_open) {
            EventBusEvent event = new EventBusEvent();
            event.setId(998);
            EventBusHolder.getBus().post(event);

        } else {   // Show alert to close whithout save data
            // Reached only when no flag is set. Finishing is left to the positive button, and the
            // negative button only dismisses the dialog.
            final AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(getString(R.string.close_without_saving));
            builder.setMessage(R.string.discard_all_changes);
            builder.setPositiveButton(getString(R.string.close), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    finish();
                }
            });

            builder.setNegativeButton(getString(R.string.edit), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });

            builder.show();
        }
    }

}
