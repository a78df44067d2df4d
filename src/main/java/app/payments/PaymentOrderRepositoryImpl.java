/*
 * Builds and submits PricingSheet orders for checkout. loadOrderWithTax fetches the payable
 * appointments and then the tax rate for the first appointment's address, and buildOrder folds
 * both into one sheet. calculateTotals recomputes that sheet in place after edits, and submitOrder
 * or submitCardOrder send it. getPaymentOrder rebuilds a sheet from a stored order, copying the
 * server's totals instead of recomputing them. isPaymentSetupComplete reads the payment profile
 * account separately, through PaymentProfileRepository.
 */
package app.payments;

import android.text.TextUtils;

import com.daltavik.core.entities.appointments.Appointment;
import com.daltavik.core.entities.client.ProfessionalClient;
import com.daltavik.core.entities.payments.PaymentOrder;
import com.daltavik.core.entities.payments.PersonalProfile;
import com.daltavik.core.entities.payments.VerificationRequirements;
import com.daltavik.core.utils.DateTimeUtils;

import app.booking.model.PricingSheet;
import app.booking.model.SlotEntry;
import app.data.repository.PaymentRepository2;
import app.payments.repository.PaymentProfileRepository;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber.PhoneNumber;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class PaymentOrderRepositoryImpl implements PaymentOrderRepository {
    public PaymentRepository2 api;
    public PaymentProfileRepository profileApi;
    public PhoneNumberUtil phoneUtil;

    public PaymentOrderRepositoryImpl(PaymentRepository2 paymentOrderApi,
                                      PaymentProfileRepository paymentProfileApi) {
        this.api = paymentOrderApi;
        this.profileApi = paymentProfileApi;
        phoneUtil = PhoneNumberUtil.getInstance();
    }

    // Sums the line prices, then applies the tax percentage
    public static PricingSheet recalculateTotals(PricingSheet pricingSheet) throws Exception {
        // The reset is required because buildOrder already accumulated serviceTotal; without it,
        // each recalculation would add the line sums on top of the old total.
        pricingSheet.serviceTotal = 0;
        for (SlotEntry entry : pricingSheet.getSlots()) {
            pricingSheet.serviceTotal += entry.capacity;
        }
        // The taxPercent field holds the tax rate set in buildOrder. Example: lines of 40 and 60 at
        // a rate of 0.08 give serviceTotal 100, tax 8 and total 108.
        pricingSheet.tax = pricingSheet.serviceTotal * pricingSheet.taxPercent;
        pricingSheet.total = pricingSheet.serviceTotal + pricingSheet.tax;
        return pricingSheet;
    }

    @Override
    public Observable<PricingSheet> calculateTotals(PricingSheet data) {
        // Observable.just holds the same sheet, so the recalculation runs at subscription, changes
        // the caller's object and emits that same instance.
        return Observable.just(data).map(TotalsRecalculator.INSTANCE);
    }

    @Override
    public Observable<Boolean> isPaymentSetupComplete() {
        return profileApi.getAccount().map(account -> {
            // No account, no person collection or an empty person list means setup is not
            // complete.
            if (null == account || null == account.getPersons() || account.getPersons().getData().isEmpty()) {
                return false;
            }
            // Only the first person's requirements decide the result.
            PersonalProfile personalProfile = account.getPersons().getData().get(0);
            VerificationRequirements requirements = personalProfile.getRequirements();
            // A missing requirements object is treated as no fields needed.
            String[] fieldsNeeded = requirements == null ? null : requirements.getFieldsNeeded();
            if (fieldsNeeded == null || fieldsNeeded.length == 0) {
                return true;
            }
            // Setup is incomplete while a bank account is still required
            for (String s : fieldsNeeded) {
                // TextUtils.equals compares null entries without throwing.
                if (TextUtils.equals(s, "external_account")) {
                    return false;
                }
            }
            return true;
        });
    }

    /**
     * Copies the id, name and raw phone from the client, then stores a NATIONAL-format phone
     * parsed with the US as the default region, so numbers without a country code are read as US
     * numbers.
     */
    public final void fillClientInfo(PricingSheet pricingSheet, ProfessionalClient salonClient) {
        pricingSheet.clientId = salonClient.getId();
        pricingSheet.clientName = salonClient.getFullName();
        pricingSheet.rawPhone = salonClient.getPhone();
        try {
            PhoneNumber numberProto = phoneUtil.parse(salonClient.getPhone(), Locale.US.getCountry());
            pricingSheet.phone = phoneUtil.format(numberProto, PhoneNumberUtil.PhoneNumberFormat.NATIONAL);
        } catch (NumberParseException e) {
            // A number that throws NumberParseException leaves an empty formatted phone rather than failing the
            // whole order.
            pricingSheet.phone = "";
        }
    }

    /**
     * Builds one slot per appointment and sums their prices into serviceTotal; only the first
     * appointment supplies the client, the address id and the dates, formatted in that address's
     * timezone. Example: one appointment priced 50 at rate 0.1 gives tax 5 and total 55. An empty
     * list yields no slots, zero totals and no client data.
     */
    public final PricingSheet buildOrder(List<Appointment> list, float taxPercent) {
        PricingSheet pricingSheet = new PricingSheet();

        List<SlotEntry> slotEntries = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            Appointment appointment = list.get(i);
            SlotEntry entry = new SlotEntry(appointment.getId(),
                    appointment.getService().getServiceName(),
                    appointment.getMasterUser().getFullname(),
                    appointment.getPrice());

            slotEntries.add(entry);
            pricingSheet.serviceTotal += appointment.getPrice();

            if (i == 0) {
                fillClientInfo(pricingSheet, appointment.getClient());
                pricingSheet.addressId = appointment.getAddress().getId();
                String timezone = appointment.getAddress().getTimezone();
                pricingSheet.displayDate = DateTimeUtils.formatTimeStampToDate(appointment.getStartTime(), timezone);
                pricingSheet.date = DateTimeUtils.formatTimeStampToSimpleDate(appointment.getStartTime(), timezone);
            }

        }
        pricingSheet.slots = slotEntries;
        // Both the default and the working tax rate start at the fetched rate, and tax is computed
        // with the same formula recalculateTotals uses.
        pricingSheet.taxPercentDefault = taxPercent;
        pricingSheet.taxPercent = taxPercent;
        pricingSheet.tax = pricingSheet.serviceTotal * taxPercent;
        pricingSheet.total = pricingSheet.serviceTotal + pricingSheet.tax;
        return pricingSheet;
    }

    /**
     * Rebuilds a sheet from a stored order: totals and tax are copied as the server reports them
     * rather than recomputed, and the date field is left unset.
     */
    public final PricingSheet buildOrderFromPayment(PaymentOrder paymentOrder) {
        PricingSheet order = new PricingSheet();
        fillClientInfo(order, paymentOrder.getSalonClient());
        order.id = paymentOrder.getId();
        order.taxPercentDefault = paymentOrder.getTaxPercentDefault();
        order.taxPercent = paymentOrder.getTaxPercent();
        order.tax = paymentOrder.getTaxValue();
        order.serviceTotal = paymentOrder.getServiceTotalEntered();
        order.total = paymentOrder.getServiceAndTax();


        List<SlotEntry> slotEntries = new ArrayList<>();
        for (int i = 0; i < paymentOrder.getServices().size(); i++) {
            Appointment appointment = paymentOrder.getServices().get(i).getAppointment();

            SlotEntry entry = new SlotEntry(appointment.getId(),
                    appointment.getService().getServiceName(),
                    appointment.getMasterUser().getFullname(),
                    appointment.getPrice());
            slotEntries.add(entry);

            if (i == 0) {
                // Unlike buildOrder, the display date uses the device's default timezone instead
                // of the address timezone.
                order.displayDate = DateTimeUtils.formatTimeStampToDate(appointment.getStartTime(), TimeZone.getDefault().getID());
            }

        }
        order.slots = slotEntries;
        return order;
    }

    @Override
    public Observable<Boolean> closePaymentOrderWithCash(long paymentOrderId) {
        return api.closePaymentOrderWithCash(paymentOrderId);
    }

    @Override
    public Observable<PricingSheet> getPaymentOrder(long orderId) {
        return api.getPaymentOrder(orderId).map(this::buildOrderFromPayment);
    }

    /**
     * Cash and card submissions go to separate repository calls that take the same sheet.
     */
    @Override
    public Observable<Boolean> submitOrder(PricingSheet data) {
        return api.createCashPaymentOrder(data);
    }

    @Override
    public Observable<Boolean> submitCardOrder(PricingSheet data) {
        return api.createStripePaymentOrder(data);
    }

    /**
     * An empty appointment list makes get(0) throw inside flatMap, which ends the stream with an
     * error. zip pairs the list with the single tax-rate response, so the sheet is built only
     * after both have arrived.
     */
    @Override
    public Observable<PricingSheet> loadOrderWithTax(long paymentId) {

        // Combines the appointments with the tax rate of the first appointment's address
        return api.getPayableAppointments(paymentId)
                .flatMap(allListAppointments ->
                        Observable.zip(
                                Observable.just(allListAppointments),
                                api.getTaxRate(allListAppointments.get(0).getAddress().getId()),
                                (list, taxRateResponseBody) ->
                                        buildOrder(list, taxRateResponseBody.getTaxRate())), false, Integer.MAX_VALUE
                );
    }

}
