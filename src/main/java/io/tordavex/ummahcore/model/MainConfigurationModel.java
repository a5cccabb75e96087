package io.tordavex.ummahcore.model;

/**
 * The main configuration the server answers to PUT user/Configuration: cache clears, new notifications or offers, and the feature flags.
 */
public class MainConfigurationModel {
    public boolean clear_cache_pt;
    public boolean clear_cache_location;
    public boolean has_new_notifications;
    public boolean has_new_offers;
    public AbilitiesModel abilities;

    public MainConfigurationModel() {
    }

    public boolean isClear_cache_pt() {
        return clear_cache_pt;
    }

    public void setClear_cache_pt(boolean clear_cache_pt) {
        this.clear_cache_pt = clear_cache_pt;
    }

    public boolean isClear_cache_location() {
        return clear_cache_location;
    }

    public void setClear_cache_location(boolean clear_cache_location) {
        this.clear_cache_location = clear_cache_location;
    }

    public boolean isHas_new_notifications() {
        return has_new_notifications;
    }

    public void setHas_new_notifications(boolean has_new_notifications) {
        this.has_new_notifications = has_new_notifications;
    }

    public boolean isHas_new_offers() {
        return has_new_offers;
    }

    public void setHas_new_offers(boolean has_new_offers) {
        this.has_new_offers = has_new_offers;
    }

    public AbilitiesModel getAbilities() {
        return abilities;
    }

    public void setAbilities(AbilitiesModel abilities) {
        this.abilities = abilities;
    }
}
