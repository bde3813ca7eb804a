/*
 * Immutable holder of a name, email and phone, created through the nested Builder, which gives
 * each built object a fresh random UUID string as its id.
 */
package in.pelravex.mobileriskmanager.devicematch;

import androidx.annotation.Keep;

import java.util.UUID;

public final class DeviceMatch {

    @Keep
    public static final class Builder {
        private String name;

        private String email;

        private String phone;

        public Builder() {
            // do nothing
        }

        public Builder setName(String name) {
            this.name = name;
            return this;
        }

        public Builder setEmail(String email) {
            this.email = email;
            return this;
        }

        public Builder setPhone(String phone) {
            this.phone = phone;
            return this;
        }

        /**
         * Each call makes a new id, so two objects built from one Builder share fields but differ
         * in id; unset fields stay null.
         */
        public DeviceMatch build() {
            return new DeviceMatch(UUID.randomUUID().toString(),
                    name, email, phone);
        }
    }

    public final String id;

    public final String name;

    public final String email;

    public final String phone;

    /**
     * Private, so only code inside DeviceMatch, such as Builder, can create instances.
     */
    private DeviceMatch(String id, String name, String email, String phone) {
        this.id = id;
        this.name = name;
        this.email = email;
        this.phone = phone;
    }

}
