package in.pelravex.lending.hybrid.models;

import androidx.annotation.Keep;

/**
 * The user's details that the web journey sends with PERSONAL_INFO_SUBMITTED (as JSON), used to
 * create the device-connect user.
 */
@Keep
public final class DeviceMatchFeature {
    private String email;
    private String name;
    private String phone;

    public DeviceMatchFeature(String email, String name, String phone) {
        this.email = email;
        this.name = name;
        this.phone = phone;
    }

    public String getEmail() {
        return email;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }
}
