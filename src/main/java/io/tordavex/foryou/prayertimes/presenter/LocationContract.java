/*
 * View callbacks the location presenter drives: a loading flag on or off, and a dialog listing the
 * cities fetched for a country.
 */
package io.tordavex.foryou.prayertimes.presenter;

import io.tordavex.foryou.prayertimes.model.AlbanianCityModel;

import java.util.List;

public interface LocationContract {

    interface View{
        void showDialogAlbanianCity(List<AlbanianCityModel> cityModels);
        void setLoadingIndicator(boolean active);
    }
}
