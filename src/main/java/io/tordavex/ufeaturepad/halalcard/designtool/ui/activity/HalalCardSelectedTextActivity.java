package io.tordavex.ufeaturepad.halalcard.designtool.ui.activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.ButterKnife;

import io.tordavex.ufeaturepad.halalcard.designtool.ui.adapters.SelectTextAdapter;
import io.tordavex.ummahcore.base.BaseActivity;

import java.util.List;

import unnamed.EventBusHolder;
import unnamed.HalalCardContentModel;
import unnamed.HalalCardQuoteModel;
import io.tordavex.R;

/**
 * Lets the user tick quote texts and posts the quote model back over the event bus when DONE is
 * pressed.
 */
public class HalalCardSelectedTextActivity extends BaseActivity implements SelectTextAdapter.OnTextClickListener {
    /*******************************************************************************************/
    /*************************************** View ********************************************/
    /*******************************************************************************************/
    public ImageView imageViewClose;  // back button
    public void setOnClick_imageView_close() {   //back or close button
        finish();
    }

    public Toolbar toolbar;           // toolbar layout
    public TextView length_limit_on_toolbar;
    public RecyclerView recyclerView;        // text items recycler
    public Button button_done;        // DONE button

    public void setOnClick_button_cancel() {   //CANCEL -> back or cance button
        finish();
    }

    public void setOnClick_button_done() {   // DONE
        // DONE does nothing until at least one item is ticked, mirroring the enabled state set in
        // onClick.
        if(isOneItemSelected()) {
            // The whole quote model, including unticked items, is posted; receivers have to filter
            // by isSelected.
            EventBusHolder.getBus().post(selectedTextModel);
            finish();
        }
    }

    /*******************************************************************************************/
    /*************************************** Adapter ********************************************/
    /*******************************************************************************************/
    public SelectTextAdapter selectTextAdapter;


    /*******************************************************************************************/
    /*************************************** ViewModel ********************************************/
    /*******************************************************************************************/
    public HalalCardQuoteModel selectedTextModel;  // main model of HalalCardSelectedTextActivity

    /*******************************************************************************************/
    /*********************** LifeCycle *******************************/
    /*******************************************************************************************/
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_halal_card_selected_text);
        ButterKnife.bind(this);
        whiteNotificationStatusBar(toolbar);   // set status bar color
        setupView();
    }

    /*******************************************************************************************/
    /*********************** Override *********************************/
    /*******************************************************************************************/

    /**
     * description:
     * Updates the list with the clicked item and enables the DONE button
     * only while at least one item is selected.
     * @param model HalalCardContentModel - changed item of SelectText
     */
    @Override
    public void onClick(HalalCardContentModel model) {

        updateList(model);
        if(isOneItemSelected()) {
            button_done.setEnabled(true);
            button_done.setTextColor(getResources().getColor(R.color.primary_text));
        } else {
            button_done.setEnabled(false);
            button_done.setTextColor(getResources().getColor(R.color.divider));
        }
    }


    /*******************************************************************************************/
    /*************************************** Helpers ********************************************/
    /*******************************************************************************************/
    /**
     * description:
     * method for setup View Like -> setData to view list, init recycler, set data of intent key
     */
    public void setupView() {
        // Needs the quote extra; the model read here is the list the adapter shows and that
        // updateList edits.
        selectedTextModel = getIntent().getExtras().getParcelable("HALAL_CARD_QUOTE_INTENT_KEY");
        selectTextAdapter = new SelectTextAdapter(getApplicationContext(), this);
        recyclerView.setAdapter(selectTextAdapter);
        // A single-column staggered grid behaves like a vertical list with items of varying
        // height.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(staggeredGridLayoutManager);
        recyclerView.setNestedScrollingEnabled(true);
        // The adapter is given the model's own list, so replacements made by updateList show up in
        // the same list.
        selectTextAdapter.addObject(selectedTextModel.getSelectTextModels());
    }

    /**
     * description:
     * check is one item selected in checkbox
     * @return - true if one item selected false if doesn't selected any
     */
    public boolean isOneItemSelected() {
        // Returns on the first ticked item; an empty list yields false.
        boolean isSelected = false;
        List<HalalCardContentModel> databaseModels = selectedTextModel.getSelectTextModels();
        for (HalalCardContentModel model : databaseModels) {
            if(model.isSelected()) {
                isSelected = true;
                break;
            }
        }
        return isSelected;
    }

    /**
     * description:
     * update model of selected items
     * @param model - model of selected / unselected items which need to update
     */
    public void updateList(HalalCardContentModel model) {
        // Swaps in the clicked model at every position with a matching id, so duplicate ids are
        // all replaced; an unknown id changes nothing.
        int pos = 0;
        List<HalalCardContentModel> databaseModels = selectedTextModel.getSelectTextModels();

        for (HalalCardContentModel database_model : databaseModels) {

            if(database_model.getId() == model.getId()) {
                // Setting an element does not change the list's structure, so it is allowed during
                // the for-each loop.
                selectedTextModel.getSelectTextModels().set(pos, model);
            }
            pos++;
        }
    }

}
