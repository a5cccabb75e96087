/*
 * Callbacks that SurahPresenter uses to deliver a loaded response and switch loading on and off.
 */
package io.tordavex.quran.presenter;

import io.tordavex.quran.model.ResponsSurah;

public interface SurahContract {

  interface View {
    void addAyahs(ResponsSurah json);

    void showLoadingLottie(boolean isVisible);
  }
}
