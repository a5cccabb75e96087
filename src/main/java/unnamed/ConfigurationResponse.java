/*
 * Holds the reply to a configuration update: a message and the resulting MainConfigurationModel,
 * reachable both as public fields and through getters and setters.
 */
package unnamed;

import io.tordavex.ummahcore.model.MainConfigurationModel;

/**
 * The answer of PUT user/Configuration.
 */
public class ConfigurationResponse {
    public String message;
    public MainConfigurationModel data;

    /**
     * Leaves both fields null until they are filled.
     */
    public ConfigurationResponse() {
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public MainConfigurationModel getData() {
        return data;
    }

    public void setData(MainConfigurationModel data) {
        this.data = data;
    }
}
