/*
 * Mutable result that the class form validation fills in through setters and that the editor reads
 * through public fields. Flags and messages are set independently: each boolean starts false and
 * each message null until its setter runs, and no setter touches any other field.
 */
package app.education.classitem.presenter;

/**
 * Result of the class form's validation: per field whether it is in error and the message to
 * show, and whether a type, an activity, sessions and photos were given.
 */
public class FormValidationResult {

    public boolean titleError;
    public String titleErrorMessage;
    public boolean descriptionError;
    public String descriptionErrorMessage;
    public boolean classNotesError;
    public String classNotesErrorMessage;
    public boolean instructorsError;
    public String instructorsErrorMessage;
    public boolean classSizeError;
    public String classSizeErrorMessage;
    public boolean ticketsError;
    public String ticketsErrorMessage;
    public boolean ticketPriceError;
    public String ticketPriceErrorMessage;
    public String addressError;
    public String zipErrorMessage;
    public boolean hasType;
    public boolean hasActivity;
    public boolean hasSchedule;
    public boolean hasImage;

    public void setTitleInvalid(boolean titleError) {
        this.titleError = titleError;
    }

    public void setTitleError(String titleErrorMessage) {
        this.titleErrorMessage = titleErrorMessage;
    }

    /**
     * Writes the description flag; setSubtitleError below writes the description message.
     */
    public void setSubtitleInvalid(boolean descriptionError) {
        this.descriptionError = descriptionError;
    }

    public void setSubtitleError(String descriptionErrorMessage) {
        this.descriptionErrorMessage = descriptionErrorMessage;
    }

    /**
     * Writes the class notes flag; setEmailError writes the class notes message.
     */
    public void setEmailInvalid(boolean classNotesError) {
        this.classNotesError = classNotesError;
    }

    public void setEmailError(String classNotesErrorMessage) {
        this.classNotesErrorMessage = classNotesErrorMessage;
    }

    /**
     * Writes the instructors flag; setPhoneError writes the instructors message.
     */
    public void setPhoneInvalid(boolean instructorsError) {
        this.instructorsError = instructorsError;
    }

    public void setPhoneError(String instructorsErrorMessage) {
        this.instructorsErrorMessage = instructorsErrorMessage;
    }

    /**
     * Writes the class size flag; setInstagramMessage writes the class size message.
     */
    public void setInstagramInvalid(boolean classSizeError) {
        this.classSizeError = classSizeError;
    }

    public void setInstagramMessage(String classSizeErrorMessage) {
        this.classSizeErrorMessage = classSizeErrorMessage;
    }

    public void setTicketsInvalid(boolean ticketsError) {
        this.ticketsError = ticketsError;
    }

    public void setTicketsMessage(String ticketsErrorMessage) {
        this.ticketsErrorMessage = ticketsErrorMessage;
    }

    /**
     * Writes the ticket price flag, in line with ClassFormData.getName, which returns the ticket
     * price.
     */
    public void setNameInvalid(boolean ticketPriceError) {
        this.ticketPriceError = ticketPriceError;
    }

    public void setNameError(String ticketPriceErrorMessage) {
        this.ticketPriceErrorMessage = ticketPriceErrorMessage;
    }

    /**
     * Stores the address message; the address and the zip carry only a message, with no boolean
     * flag beside it.
     */
    public void setStreetError(String addressError) {
        this.addressError = addressError;
    }

    public void setZipError(String zipErrorMessage) {
        this.zipErrorMessage = zipErrorMessage;
    }

    /**
     * Writes hasType, whether a class type was chosen.
     */
    public void setWebsiteFilled(boolean hasType) {
        this.hasType = hasType;
    }

    /**
     * Writes hasActivity, whether an activity was chosen.
     */
    public void setFacebookFilled(boolean hasActivity) {
        this.hasActivity = hasActivity;
    }

    public void setHasSchedules(boolean hasSchedule) {
        this.hasSchedule = hasSchedule;
    }

    public void setHasPhotos(boolean hasImage) {
        this.hasImage = hasImage;
    }
}
