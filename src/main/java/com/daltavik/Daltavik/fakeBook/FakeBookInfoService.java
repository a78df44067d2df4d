/*
 * Started service that keeps producing invented booking notices from stored Realm data and posts
 * each one on the event bus as a TextPair of info text and a time-ago label. onCreate pulls the
 * Realm holder, the bus and two schedulers from the application component. onStartCommand replaces
 * any earlier stream with one that repeats a delayed emitFakeBook without end, and onDestroy
 * disposes it. Each emitFakeBook call picks a person in rotation through a stored selected flag,
 * then a service matching that person's gender and a random address, and formats them with bold
 * spans.
 */
package com.daltavik.Daltavik.fakeBook;

import android.app.Service;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.IBinder;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;

import app.rx.ObservableHolder;
import app.model.text.TextPair;
import app.model.realm.AddressRealm;
import app.model.realm.PersonNameRealm;
import app.model.realm.ServiceRealm;
import app.di.AppComponentImpl;

import dagger.internal.Preconditions;

import com.daltavik.Daltavik.application.DaltavikApplication;
import com.daltavik.daltavik.R;

import com.squareup.otto.Bus;

import io.reactivex.ObservableEmitter;
import io.reactivex.Scheduler;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import io.realm.RealmObjectSchema;
import io.realm.SchemaConnector;
import io.realm.ImmutableRealmObjectSchema;
import io.realm.RealmResults;
import io.realm.Realm;

import io.realm.RealmFieldType;
import io.realm.RealmQuery;
import io.realm.internal.TableQuery;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;

/**
 * A service which emits fake booking events.
 */
public class FakeBookInfoService extends Service {

    /**
     * The stream is subscribed on this scheduler, so emitFakeBook's Realm work runs off the main
     * thread.
     */
    public Scheduler computationScheduler;

    /**
     * Results are observed on this scheduler before eventBus.post is called.
     */
    public Scheduler mainScheduler;

    /**
     * Each asObservable call returns the Realm that emitFakeBook and its helpers query.
     */
    public ObservableHolder realmProvider;

    public Bus eventBus;

    public io.reactivex.disposables.CompositeDisposable disposables;

    /**
     * Candidate "seconds ago" values for createTimeAgoLabel, rebuilt on each start.
     */
    public List<Integer> timeSteps;

    public Random random;

    @SuppressWarnings("NullableProblems")
    @Override public IBinder onBind(Intent intent) {
        return null;
    }

    @Override public void onCreate() {
        super.onCreate();
        AppComponentImpl appComponent = ((DaltavikApplication) getApplication()).getApplicationComponent();
        ObservableHolder realmHolder = appComponent.coreComponent.provideRealmProvider();
        Preconditions.checkNotNull(realmHolder, "Cannot return null from a non-@Nullable component method");
        realmProvider = realmHolder;
        Bus bus = appComponent.coreComponent.provideEventBus();
        Preconditions.checkNotNull(bus, "Cannot return null from a non-@Nullable component method");
        eventBus = bus;
        Scheduler computation = appComponent.coreComponent.providerComputationScheduler();
        Preconditions.checkNotNull(computation, "Cannot return null from a non-@Nullable component method");
        computationScheduler = computation;
        Scheduler main = appComponent.coreComponent.providerMainScheduler();
        Preconditions.checkNotNull(main, "Cannot return null from a non-@Nullable component method");
        mainScheduler = main;
    }

    @Override public void onDestroy() {
        super.onDestroy();
        disposables.dispose();
    }

    @Override public int onStartCommand(Intent intent, int flags, int startId) {

        // Disposing the previous composite stops its stream, so repeated startService calls leave
        // a single stream running.
        if (disposables != null) {
            disposables.dispose();
        }
        disposables = new io.reactivex.disposables.CompositeDisposable();
        random = new Random();

        // Holds 0, then 5 to 59, then 60, 120 and so on up to 420: 1 + 55 + 7 = 63 entries picked
        // uniformly, so "just now" comes up 1 time in 63 and a minutes label 7 times in 63.
        timeSteps = new ArrayList<>();
        timeSteps.add(0);
        for (int i = 5; i < 60; i++) {
            timeSteps.add(i);
        }
        for (int i = 1; i <= 7; i++) {
            timeSteps.add(i * 60);
        }

        //emit a fake booking, then delay it by a few(max 15 seconds)
        io.reactivex.Observable bookingObservable = io.reactivex.Observable.create(this::emitFakeBook);
        // nextInt(10) gives 0 to 9, so the delay is 6 to 15 seconds; it is drawn once per start,
        // so every repetition of this stream waits the same time.
        long delay = 6L + random.nextInt(10);
        TimeUnit unit = TimeUnit.SECONDS;
        Scheduler delayScheduler = Schedulers.computation();
        
        
        // delay also postpones onComplete, so repeat resubscribes only after the delayed notice
        // has been delivered, spacing notices about one delay apart; the false flag passes errors
        // on without waiting.
        Observable delayedBooking = bookingObservable.delay(delay, unit, delayScheduler, false);

        //...forever ;-)
        delayedBooking.repeat(Long.MAX_VALUE).subscribeOn(computationScheduler).observeOn(mainScheduler)
            .subscribe((data) -> eventBus.post(data), (err) -> {
            }, () -> {
            }, d -> disposables.add((io.reactivex.disposables.Disposable) d)
        );

        // The stream above stops for good on its first error, because repeat resubscribes only
        // after onComplete and the error callback ignores it; an empty person or address table
        // makes emitFakeBook throw, for example. Its subscription goes into disposables, which
        // onDestroy and the next start dispose.
        return START_NOT_STICKY;
    }

    /**
     * Runs inside Observable.create on every repetition. While any person is unselected, one of
     * them is drawn and marked; once all are selected, one is drawn from everyone and becomes the
     * only selected person. With A, B and C all unselected, three calls pick each once in random
     * order; the fourth might pick B and clear A and C, so the next two draw from A and C.
     */
    public void emitFakeBook(ObservableEmitter<TextPair> emitter) throws Exception {
        //pick a random client
        Realm realm = realmProvider.asObservable();
        // Both branches below commit this transaction, and the catch cancels it before rethrowing.
        realm.beginTransaction();
        realm.checkIfValid();

        //if there is an unselected client, get that one
        RealmQuery<PersonNameRealm> unselectedClients = new RealmQuery<>(realm, PersonNameRealm.class);
        unselectedClients.equalTo("selected", Boolean.FALSE);
        RealmResults persons = unselectedClients.findAll();
        PersonNameRealm person;
        if (persons.size() > 0) {
            person = (PersonNameRealm) persons.get(random.nextInt(persons.size()));
            person.setSelected(true);
            realm.insertOrUpdate(person);
            realm.commitTransaction();
        } else {
            //cycle through random ones
            realm.checkIfValid();
            RealmQuery<PersonNameRealm>
                selectedClients = new RealmQuery<>(realm, PersonNameRealm.class);
            // No filter is added to this query, so it returns every person.
            persons = selectedClients.findAll();
            try {
                // With an empty table nextInt(0) throws IllegalArgumentException; the catch
                // cancels the transaction and closes the Realm before rethrowing, and
                // Observable.create delivers that to the subscriber as an error.
                person = (PersonNameRealm) persons.get(random.nextInt(persons.size()));
            } catch (RuntimeException e) {
                realm.cancelTransaction();
                realm.close();
                throw e;
            }
            //mark the picked one as selected and every other one as unselected
            for (Object item : persons) {
                PersonNameRealm personNameRealm = (PersonNameRealm) item;
                // Comparing ids, not object references, identifies the picked row among the
                // results.
                personNameRealm.setSelected(person.realmGet$id() == personNameRealm.realmGet$id());
            }
            realm.insertOrUpdate(persons);
            realm.commitTransaction();
        }

        //get random service
        ServiceRealm service = findServiceByGenderId(person.realmGet$genderId());

        //build address for the current booking event
        AddressRealm address = pickRandomAddress();

        //close realm
        realm.close();

        // Skips emission when the stream was disposed meanwhile, for example by a newer start
        // command.
        if (!emitter.isDisposed()) {
            emitter.onNext(new TextPair(createInfoText(person, service, address), createTimeAgoLabel()));
            emitter.onComplete();
        }
    }

    /**
     * Adds an equality condition on the INTEGER field "genderId" through Realm's internal field
     * descriptor and native query call, then draws one match.
     */
    public final ServiceRealm findServiceByGenderId(long genderId) {
        //pick a random service by specific gender
        Realm realm = realmProvider.asObservable();
        realm.checkIfValid();
        RealmQuery services = new RealmQuery<>(realm, ServiceRealm.class);

        //equality filter on "genderId"
        Long genderIdValue = genderId;
        services.realm.checkIfValid();
        RealmObjectSchema schema = services.schema;
        RealmFieldType[] types = {RealmFieldType.INTEGER};
        RealmObjectSchema columnSchema = (ImmutableRealmObjectSchema) schema;
        io.realm.internal.fields.FieldDescriptor fieldDescriptor =
            io.realm.internal.fields.FieldDescriptor.createStandardDescriptor(new SchemaConnector(columnSchema.schema), columnSchema.table, "genderId", types);
        if (genderIdValue == null) {
            TableQuery tableQuery = services.query;
            long[] columnKeys = fieldDescriptor.getColumnIndices();
            long[] tablePointers = fieldDescriptor.getNativeTablePointers();
            tableQuery.nativeIsNull(tableQuery.nativePtr, columnKeys, tablePointers);
            tableQuery.queryValidated = false;
        } else {
            TableQuery tableQuery = services.query;
            long[] columnKeys = fieldDescriptor.getColumnIndices();
            long[] tablePointers = fieldDescriptor.getNativeTablePointers();
            long value = genderIdValue;
            tableQuery.nativeEqual(tableQuery.nativePtr, columnKeys, tablePointers, value);
            tableQuery.queryValidated = false;
        }

        RealmResults servicesList = services.findAll();
        ServiceRealm service;

        // With 4 matches nextInt(4) gives an index from 0 to 3; a single match is taken at index
        // 0.
        if (servicesList.size() > 1) {
            service = (ServiceRealm) servicesList.get(random.nextInt(servicesList.size()));
        } else {
            service = (ServiceRealm) servicesList.get(0);
        }
        return service;
    }

    /**
     * Draws uniformly from every stored address; an empty table makes nextInt(0) throw.
     */
    public final AddressRealm pickRandomAddress() {
        Realm realm = realmProvider.asObservable();
        realm.checkIfValid();

        RealmResults addressRealmList = new RealmQuery<>(realm, AddressRealm.class).findAll();
        return (AddressRealm) addressRealmList.get(random.nextInt(addressRealmList.size()));
    }

    /**
     * Fills the template with service name, full name and address in that argument order, then
     * bolds the first occurrence of the full name: if it starts at index 12 and is 7 characters
     * long, the span covers 12 to 19.
     */
    public final SpannableString createInfoText(
        PersonNameRealm person,
        ServiceRealm service,
        AddressRealm address
    ) {
        String infoText = getResources().getString(R.string.fake_book_label_info_template,
            service.realmGet$serviceName(),
            person.getFullName(),
            address.realmGet$address()
        );
        SpannableString spannedInfoText = new SpannableString(infoText);
        int startIndex = infoText.indexOf(person.getFullName());
        StyleSpan boldStyle = new StyleSpan(Typeface.BOLD);
        spannedInfoText.setSpan(boldStyle,
            startIndex,
            startIndex + person.getFullName().length(),
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        );

        return spannedInfoText;
    }

    /**
     * Maps a drawn step to one of three labels. 0 gives the plain "just now" string; 37 gives the
     * seconds string with 37 and bolds characters 0 to 2; 180 gives minutes = 3, the plural form
     * for 3, and bolds character 0. The bold length is the number's digit count counted from the
     * start, so it covers the number only when the localized string begins with it.
     */
    public final SpannableString createTimeAgoLabel() {
        //pick a time from the predefined list
        int pickedTime = timeSteps.get(random.nextInt(timeSteps.size()));
        SpannableString timeText;
        if (pickedTime == 0) {
            timeText = new SpannableString(getResources().getString(R.string.fake_book_label_just_now));
        } else {
            //under a minute -> just show seconds
            if (pickedTime < 60) {
                String secondsAgo =
                    getResources().getString(R.string.fake_book_label_seconds_ago, pickedTime);
                timeText = new SpannableString(secondsAgo);
                StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
                timeText.setSpan(boldSpan, 0, String.valueOf(pickedTime).length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                int minutes = pickedTime / 60;
                String minutesAgo = getResources().
                    getQuantityString(R.plurals.fake_book_label_minutes_ago, minutes, minutes);
                timeText = new SpannableString(minutesAgo);
                StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
                timeText.setSpan(boldSpan, 0, String.valueOf(minutes).length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return timeText;
    }
}
