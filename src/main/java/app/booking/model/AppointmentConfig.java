package app.booking.model;

/**
 * Configuration settings for appointment scheduling.
 */
public class AppointmentConfig {
    public boolean enabled;
    public String name;
    public long createdAt;
    public long updatedAt;
    public long expiresAt;
    public int guestLimit;
    public boolean verified;
    public int slots;
    public int durationMinutes;
    public String timeZone;
    public String locale;

    public AppointmentConfig() {
    }

    public int getSlots() {
        return slots;
    }

    public int getGuestLimit() {
        return guestLimit;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isVerified() {
        return verified;
    }

    /**
     * Setters store values unchecked. Zero or negative slots, guest limits and durations are
     * accepted.
     */
    public void setSlots(int slots) {
        this.slots = slots;
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }

    public void setGuestLimit(int guestLimit) {
        this.guestLimit = guestLimit;
    }

    public void setDurationMinutes(int durationMinutes) {
        this.durationMinutes = durationMinutes;
    }

    public void setVerified(boolean verified) {
        this.verified = verified;
    }

    /**
     * Every field takes part, including the timestamps. Two configs with identical settings but a
     * different updatedAt are not equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || AppointmentConfig.class != o.getClass()) return false;

        AppointmentConfig m = (AppointmentConfig) o;

        if (enabled != m.enabled) return false;
        if (createdAt != m.createdAt) return false;
        if (updatedAt != m.updatedAt) return false;
        if (expiresAt != m.expiresAt) return false;
        if (guestLimit != m.guestLimit) return false;
        if (verified != m.verified) return false;
        if (slots != m.slots) return false;
        if (durationMinutes != m.durationMinutes) return false;
        if (name != null ? !name.equals(m.name) : m.name != null) return false;
        if (timeZone != null ? !timeZone.equals(m.timeZone) : m.timeZone != null) return false;
        return locale != null ? locale.equals(m.locale) : m.locale == null;
    }

    /**
     * Seeds the hash with enabled as 1 or 0, then folds in each field with multiplier 31. It must
     * keep covering the same fields as equals.
     */
    @Override
    public int hashCode() {
        int result = (enabled ? 1 : 0);
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (int) (createdAt ^ (createdAt >>> 32));
        result = 31 * result + (int) (updatedAt ^ (updatedAt >>> 32));
        result = 31 * result + (int) (expiresAt ^ (expiresAt >>> 32));
        result = 31 * result + guestLimit;
        result = 31 * result + (verified ? 1 : 0);
        result = 31 * result + slots;
        result = 31 * result + durationMinutes;
        result = 31 * result + (timeZone != null ? timeZone.hashCode() : 0);
        result = 31 * result + (locale != null ? locale.hashCode() : 0);
        return result;
    }
}
