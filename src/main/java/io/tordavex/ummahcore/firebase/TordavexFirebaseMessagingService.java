package io.tordavex.ummahcore.firebase;

import android.content.Context;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

import unnamed.AddSellProductNotification;
import unnamed.DefaultNotification;
import unnamed.DynamicPageNotification;
import unnamed.EditProfileNotification;
import unnamed.ForYouNotification;
import unnamed.PrayerTimesSettingsNotification;
import unnamed.ProductCommentNotification;
import unnamed.ProductDetailsNotification;
import unnamed.NotificationActionType;
import unnamed.ProductOfferNotification;
import unnamed.SearchPageNotification;
import unnamed.SettingsNotification;
import unnamed.UserProfileNotification;
import unnamed.UserSession;

@Metadata(d1 = "\0,\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0010\u0002\n\u0002\b\u0003\n\u0002\u0010\u000e\n\u0002\b\u0004\u0018\0 \u00172\u00020\u0001:\u0001\u0017B\u0005\u00a2\u0006\u0002\u0010\u0002J\b\u0010\u000f\u001a\u00020\u0010H\u0002J\u0010\u0010\u0011\u001a\u00020\u00102\u0006\u0010\t\u001a\u00020\nH\u0016J\u0010\u0010\u0012\u001a\u00020\u00102\u0006\u0010\u0013\u001a\u00020\u0014H\u0016J\b\u0010\u0015\u001a\u00020\u0010H\u0002J\u0012\u0010\u0016\u001a\u00020\u00102\b\u0010\u0013\u001a\u0004\u0018\u00010\u0014H\u0002R\u001c\u0010\u0003\u001a\u0004\u0018\u00010\u0004X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0005\u0010\u0006\"\u0004\b\u0007\u0010\bR\u001c\u0010\t\u001a\u0004\u0018\u00010\nX\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u000b\u0010\f\"\u0004\b\r\u0010\u000e\u00a8\u0006\u0018", d2 = {"Lio/tordavex/ummahcore/firebase/TordavexFirebaseMessagingService;",
        "Lcom/google/firebase/messaging/FirebaseMessagingService;", "()V", "data",
        "Lio/tordavex/ummahcore/firebase/FirebaseNotificationModel;", "getData",
        "()Lio/tordavex/ummahcore/firebase/FirebaseNotificationModel;", "setData",
        "(Lio/tordavex/ummahcore/firebase/FirebaseNotificationModel;)V", "remoteMessage",
        "Lcom/google/firebase/messaging/RemoteMessage;", "getRemoteMessage",
        "()Lcom/google/firebase/messaging/RemoteMessage;", "setRemoteMessage",
        "(Lcom/google/firebase/messaging/RemoteMessage;)V", "handleNow", "", "onMessageReceived", "onNewToken", "token",
        "", "scheduleJob", "sendRegistrationToServer", "Companion", "ummahcore_release"}, mv = {1, 1, 16})
public final class TordavexFirebaseMessagingService extends FirebaseMessagingService {

    public static boolean isMessage;
    public static final LiveState Companion = new LiveState(null);
    public static final String TAG = "TordavexFirebaseMessaging";
    public static String offerIdLive = "";
    public static String productIdLive = "";
    public FirebaseNotificationModel data;
    public RemoteMessage remoteMessage;

    public static final class LiveState {

        public LiveState() {
        }

        public LiveState(DefaultConstructorMarker marker) {
            this();
        }

        public final String getOfferIdLive() {
            return TordavexFirebaseMessagingService.offerIdLive;
        }

        public final String getProductIdLive() {
            return TordavexFirebaseMessagingService.productIdLive;
        }

        public final boolean isMessage() {
            return TordavexFirebaseMessagingService.isMessage;
        }

        public final void setMessage(boolean message) {
            TordavexFirebaseMessagingService.isMessage = message;
        }

        public final void setOfferIdLive(String offerIdLive) {
            TordavexFirebaseMessagingService.offerIdLive = offerIdLive;
        }

        public final void setProductIdLive(String productIdLive) {
            TordavexFirebaseMessagingService.productIdLive = productIdLive;
        }
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        this.remoteMessage = remoteMessage;
        RemoteMessage message = this.remoteMessage;
        Map<String, String> map;
        String actionType;
        if (message != null && (map = message.getData()) != null) {
            actionType = map.get("action_type");
        } else {
            actionType = null;
        }
        if (actionType != null) {
            RemoteMessage message1 = this.remoteMessage;
            Map<String, String> map1;
            String actionType1;
            if (message1 != null && (map1 = message1.getData()) != null) {
                actionType1 = map1.get("action_type");
            } else {
                actionType1 = null;
            }
            if (!"".equals(actionType1)) {
                this.data = new FirebaseNotificationModel();
                FirebaseNotificationModel firebaseNotificationModel = this.data;
                if (firebaseNotificationModel != null) {
                    RemoteMessage current = this.remoteMessage;
                    Map<String, String> values;
                    String typeText;
                    Integer parsedType;
                    if (current != null && (values = current.getData()) != null
                            && (typeText = values.get("action_type")) != null) {
                        parsedType = Integer.parseInt(typeText);
                    } else {
                        parsedType = null;
                    }
                    firebaseNotificationModel.action_type = parsedType;
                }
                FirebaseNotificationModel firebaseNotificationModel2 = this.data;
                if (firebaseNotificationModel2 != null) {
                    RemoteMessage current = this.remoteMessage;
                    Map<String, String> values;
                    String actionValue;
                    if (current != null && (values = current.getData()) != null) {
                        actionValue = values.get("action_value");
                    } else {
                        actionValue = null;
                    }
                    firebaseNotificationModel2.action_value = actionValue;
                }
                FirebaseNotificationModel firebaseNotificationModel3 = this.data;
                if (firebaseNotificationModel3 == null) {
                    return;
                }
                Integer num;
                if (firebaseNotificationModel3 != null) {
                    num = firebaseNotificationModel3.action_type;
                } else {
                    num = null;
                }
                // Pick the notification builder that matches the action type; unmatched types use the default one.
                int value = NotificationActionType.default_noaction.value;
                DefaultNotification notification;
                if (num == null || num.intValue() != value) {
                    int value1 = NotificationActionType.shop_product_details.value;
                    if (num != null && num.intValue() == value1) {
                        FirebaseNotificationModel model = this.data;
                        if (model == null) {
                            throw new NullPointerException();
                        }
                        RemoteMessage received = this.remoteMessage;
                        if (received == null) {
                            throw new NullPointerException();
                        }
                        Context applicationContext = getApplicationContext();
                        new ProductDetailsNotification(model, received, applicationContext).createNotification();
                        return;
                    }
                    int value2 = NotificationActionType.shop_user_profile.value;
                    if (num != null && num.intValue() == value2) {
                        FirebaseNotificationModel model = this.data;
                        if (model == null) {
                            throw new NullPointerException();
                        }
                        RemoteMessage received = this.remoteMessage;
                        if (received == null) {
                            throw new NullPointerException();
                        }
                        Context applicationContext = getApplicationContext();
                        new UserProfileNotification(model, received, applicationContext).createNotification();
                        return;
                    }
                    int value3 = NotificationActionType.shop_search_page.value;
                    if (num != null && num.intValue() == value3) {
                        FirebaseNotificationModel model = this.data;
                        if (model == null) {
                            throw new NullPointerException();
                        }
                        RemoteMessage received = this.remoteMessage;
                        if (received == null) {
                            throw new NullPointerException();
                        }
                        Context applicationContext = getApplicationContext();
                        new SearchPageNotification(model, received, applicationContext).createNotification();
                        return;
                    }
                    int value4 = NotificationActionType.shop_dynamic_page.value;
                    if (num != null && num.intValue() == value4) {
                        FirebaseNotificationModel model = this.data;
                        if (model == null) {
                            throw new NullPointerException();
                        }
                        RemoteMessage received = this.remoteMessage;
                        if (received == null) {
                            throw new NullPointerException();
                        }
                        Context applicationContext = getApplicationContext();
                        new DynamicPageNotification(model, received, applicationContext).createNotification();
                        return;
                    }
                    int value5 = NotificationActionType.shop_add_sell_product_page.value;
                    if (num != null && num.intValue() == value5) {
                        FirebaseNotificationModel model = this.data;
                        if (model == null) {
                            throw new NullPointerException();
                        }
                        RemoteMessage received = this.remoteMessage;
                        if (received == null) {
                            throw new NullPointerException();
                        }
                        Context applicationContext = getApplicationContext();
                        new AddSellProductNotification(model, received, applicationContext).createNotification();
                        return;
                    }
                    int value6 = NotificationActionType.shop_promote_item_page.value;
                    if (num == null || num.intValue() != value6) {
                        int value7 = NotificationActionType.foryou_home_page.value;
                        if (num != null && num.intValue() == value7) {
                            FirebaseNotificationModel model = this.data;
                            if (model == null) {
                                throw new NullPointerException();
                            }
                            RemoteMessage received = this.remoteMessage;
                            if (received == null) {
                                throw new NullPointerException();
                            }
                            Context applicationContext = getApplicationContext();
                            new ForYouNotification(model, received, applicationContext).createNotificationOfForYou(0, false);
                            return;
                        }
                        int value8 = NotificationActionType.notification_main_page.value;
                        if (num != null && num.intValue() == value8) {
                            FirebaseNotificationModel model = this.data;
                            if (model == null) {
                                throw new NullPointerException();
                            }
                            RemoteMessage received = this.remoteMessage;
                            if (received == null) {
                                throw new NullPointerException();
                            }
                            Context applicationContext = getApplicationContext();
                            new ForYouNotification(model, received, applicationContext).createNotification(2);
                            return;
                        }
                        int value9 = NotificationActionType.Product_Offer.value;
                        if (num != null && num.intValue() == value9) {
                            FirebaseNotificationModel model = this.data;
                            if (model == null) {
                                throw new NullPointerException();
                            }
                            RemoteMessage received = this.remoteMessage;
                            if (received == null) {
                                throw new NullPointerException();
                            }
                            Context applicationContext = getApplicationContext();
                            new ProductOfferNotification(model, received, applicationContext).createNotification();
                            return;
                        }
                        int value10 = NotificationActionType.Product_Comment.value;
                        if (num != null && num.intValue() == value10) {
                            FirebaseNotificationModel model = this.data;
                            if (model == null) {
                                throw new NullPointerException();
                            }
                            RemoteMessage received = this.remoteMessage;
                            if (received == null) {
                                throw new NullPointerException();
                            }
                            Context applicationContext = getApplicationContext();
                            new ProductCommentNotification(model, received, applicationContext).createNotification();
                            return;
                        }
                        int value11 = NotificationActionType.Product_Review.value;
                        if (num == null || num.intValue() != value11) {
                            int value12 = NotificationActionType.Profile_MainView.value;
                            if (num != null && num.intValue() == value12) {
                                FirebaseNotificationModel model = this.data;
                                if (model == null) {
                                    throw new NullPointerException();
                                }
                                RemoteMessage received = this.remoteMessage;
                                if (received == null) {
                                    throw new NullPointerException();
                                }
                                Context applicationContext = getApplicationContext();
                                new ForYouNotification(model, received, applicationContext)
                                        .createNotificationOfsaleItem(3, false);
                                return;
                            }
                            int value13 = NotificationActionType.Profile_SavedItems.value;
                            if (num != null && num.intValue() == value13) {
                                FirebaseNotificationModel model = this.data;
                                if (model == null) {
                                    throw new NullPointerException();
                                }
                                RemoteMessage received = this.remoteMessage;
                                if (received == null) {
                                    throw new NullPointerException();
                                }
                                Context applicationContext = getApplicationContext();
                                new ForYouNotification(model, received, applicationContext).createNotificationOfsaleItem(3, true);
                                return;
                            }
                            int value14 = NotificationActionType.Profile_Promotions.value;
                            if (num == null || num.intValue() != value14) {
                                int value15 = NotificationActionType.Profile_Settings.value;
                                if (num != null && num.intValue() == value15) {
                                    FirebaseNotificationModel model = this.data;
                                    if (model == null) {
                                        throw new NullPointerException();
                                    }
                                    RemoteMessage received = this.remoteMessage;
                                    if (received == null) {
                                        throw new NullPointerException();
                                    }
                                    Context applicationContext = getApplicationContext();
                                    new SettingsNotification(model, received, applicationContext).createNotification();
                                    return;
                                }
                                int value16 = NotificationActionType.Profile_Edit.value;
                                if (num != null && num.intValue() == value16) {
                                    FirebaseNotificationModel model = this.data;
                                    if (model == null) {
                                        throw new NullPointerException();
                                    }
                                    RemoteMessage received = this.remoteMessage;
                                    if (received == null) {
                                        throw new NullPointerException();
                                    }
                                    Context applicationContext = getApplicationContext();
                                    new EditProfileNotification(model, received, applicationContext).createNotification();
                                    return;
                                }
                                int value17 = NotificationActionType.PrayerTimes_Details.value;
                                if (num != null && num.intValue() == value17) {
                                    FirebaseNotificationModel model = this.data;
                                    if (model == null) {
                                        throw new NullPointerException();
                                    }
                                    RemoteMessage received = this.remoteMessage;
                                    if (received == null) {
                                        throw new NullPointerException();
                                    }
                                    Context applicationContext = getApplicationContext();
                                    new ForYouNotification(model, received, applicationContext)
                                            .createNotificationOfForYou(0, true);
                                    return;
                                }
                                int value18 = NotificationActionType.PrayerTimes_Settings.value;
                                if (num != null && num.intValue() == value18) {
                                    FirebaseNotificationModel model = this.data;
                                    if (model == null) {
                                        throw new NullPointerException();
                                    }
                                    RemoteMessage received = this.remoteMessage;
                                    if (received == null) {
                                        throw new NullPointerException();
                                    }
                                    Context applicationContext = getApplicationContext();
                                    new PrayerTimesSettingsNotification(model, received, applicationContext).createNotification();
                                    return;
                                }
                                int value19 = NotificationActionType.DailyContent_Details.value;
                                if (num == null || num.intValue() != value19) {
                                    int value20 = NotificationActionType.FeaturePad_Qibla.value;
                                    if (num == null || num.intValue() != value20) {
                                        int value21 = NotificationActionType.FeaturePad_Halalcard.value;
                                        if (num == null || num.intValue() != value21) {
                                            FirebaseNotificationModel model = this.data;
                                            if (model == null) {
                                                throw new NullPointerException();
                                            }
                                            RemoteMessage received = this.remoteMessage;
                                            if (received == null) {
                                                throw new NullPointerException();
                                            }
                                            Context applicationContext = getApplicationContext();
                                            notification = new DefaultNotification(model, received, applicationContext);
                                        } else {
                                            FirebaseNotificationModel model = this.data;
                                            if (model == null) {
                                                throw new NullPointerException();
                                            }
                                            RemoteMessage received = this.remoteMessage;
                                            if (received == null) {
                                                throw new NullPointerException();
                                            }
                                            Context applicationContext = getApplicationContext();
                                            notification = new DefaultNotification(model, received, applicationContext);
                                        }
                                    } else {
                                        FirebaseNotificationModel model = this.data;
                                        if (model == null) {
                                            throw new NullPointerException();
                                        }
                                        RemoteMessage received = this.remoteMessage;
                                        if (received == null) {
                                            throw new NullPointerException();
                                        }
                                        Context applicationContext = getApplicationContext();
                                        notification = new DefaultNotification(model, received, applicationContext);
                                    }
                                } else {
                                    FirebaseNotificationModel model = this.data;
                                    if (model == null) {
                                        throw new NullPointerException();
                                    }
                                    RemoteMessage received = this.remoteMessage;
                                    if (received == null) {
                                        throw new NullPointerException();
                                    }
                                    Context applicationContext = getApplicationContext();
                                    notification = new DefaultNotification(model, received, applicationContext);
                                }
                            } else {
                                FirebaseNotificationModel model = this.data;
                                if (model == null) {
                                    throw new NullPointerException();
                                }
                                RemoteMessage received = this.remoteMessage;
                                if (received == null) {
                                    throw new NullPointerException();
                                }
                                Context applicationContext = getApplicationContext();
                                notification = new DefaultNotification(model, received, applicationContext);
                            }
                        } else {
                            FirebaseNotificationModel model = this.data;
                            if (model == null) {
                                throw new NullPointerException();
                            }
                            RemoteMessage received = this.remoteMessage;
                            if (received == null) {
                                throw new NullPointerException();
                            }
                            Context applicationContext = getApplicationContext();
                            notification = new DefaultNotification(model, received, applicationContext);
                        }
                    } else {
                        FirebaseNotificationModel model = this.data;
                        if (model == null) {
                            throw new NullPointerException();
                        }
                        RemoteMessage received = this.remoteMessage;
                        if (received == null) {
                            throw new NullPointerException();
                        }
                        Context applicationContext = getApplicationContext();
                        notification = new DefaultNotification(model, received, applicationContext);
                    }
                } else {
                    FirebaseNotificationModel model = this.data;
                    if (model == null) {
                        throw new NullPointerException();
                    }
                    RemoteMessage received = this.remoteMessage;
                    if (received == null) {
                        throw new NullPointerException();
                    }
                    Context applicationContext = getApplicationContext();
                    notification = new DefaultNotification(model, received, applicationContext);
                }
                notification.createNotification();
            }
        }
    }

    @Override
    public void onNewToken(String token) {
        new StringBuilder("Refreshed token: ").append(token);
        sendRegistrationToServer(token);
    }

    public final void sendRegistrationToServer(final String token) {
        UserSession.getInstance(this).checkUserId().observeOn(Schedulers.io()).subscribeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Boolean>() {
            @Override
            public final void accept(Boolean hasUserId) {
                if (hasUserId == null) {
                    throw new NullPointerException();
                }
                // Only a known user gets the new token sent to the backend.
                if (hasUserId) {
                    UserSession.getInstance(TordavexFirebaseMessagingService.this).updteFirebaseToken(token);
                }
            }
        });
    }
}
