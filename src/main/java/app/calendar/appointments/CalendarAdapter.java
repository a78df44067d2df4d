/*
 * Binds one day's schedule of book slots to a swipeable RecyclerView with three row kinds: empty
 * slots, booked appointments and blocked service slots. getItemViewType maps each slot class to a
 * code, onCreateViewHolder inflates the layout and holder for that code, and onBindViewHolder
 * fills the holder from items. It uses formatter for the time label and currentTime to mark empty
 * slots that have passed. Row taps and swipe actions go through listener, which the holders cast
 * to BookingCalendarFragment to reach its presenter for booking, blocking and unblocking. The
 * inherited item manager tracks the swipe state of empty and blocked rows through the
 * swipe_content layout.
 */
package app.calendar.appointments;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.swipe.SwipeLayout;
import com.daltavik.daltavik.R;

import app.professional.book.model.AppointmentBookSlot;
import app.professional.book.model.BaseBookSlot;
import app.professional.book.model.EmptyBookSlot;
import app.professional.book.model.ServiceBookSlot;
import app.format.TimeFormatter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class CalendarAdapter extends com.daimajia.swipe.adapters.RecyclerSwipeAdapter {
    /**
     * Slots in display order, indexed by adapter position. A null list counts as empty in
     * getItemCount, but getItemViewType and onBindViewHolder read it directly.
     */
    public List<BaseBookSlot> items;
    public TimeFormatter formatter;
    public CalendarListener listener;
    /**
     * Reference time for greying out empty slots. It is compared against a slot's startMillis +
     * endMillis, so it must use the same unit, and it stays 0 until the caller sets it.
     */
    public long currentTime;

    public CalendarAdapter(CalendarListener listener) {
        this.listener = listener;
        items = new ArrayList<>();
        formatter = new TimeFormatter();
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        BaseBookSlot item = items.get(position);
        // Codes 1, 2 and 3 must match the cases in onCreateViewHolder and onBindViewHolder; a slot
        // of any other class gets -1, which makes onCreateViewHolder throw.
        if (item instanceof EmptyBookSlot) return 1;
        if (item instanceof AppointmentBookSlot) return 2;
        if (item instanceof ServiceBookSlot) return 3;
        return -1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (holder.getItemViewType()) {
            case 1:
                EmptyViewHolder emptyHolder = (EmptyViewHolder) holder;

                // Registers this row with the swipe item manager so the row's open or closed swipe
                // state is kept per position across recycling.
                mItemManger.bindView(emptyHolder.itemView, position);
                EmptyBookSlot item = (EmptyBookSlot) items.get(position);
                emptyHolder.slot = item;
                emptyHolder.startText.setText(formatter.convert(item));

                // A slot counts as passed when its start, startMillis + endMillis, is before
                // currentTime. For example, a sum of 1000 with currentTime 1500 is passed, so its
                // text goes grey and swiping turns off.
                boolean timePassed = item.startMillis + item.endMillis < currentTime;

                int textColor = androidx.core.content.ContextCompat.getColor(emptyHolder.itemView.getContext(), timePassed ? R.color.medium_grey : R.color.light_black);
                // The background is chosen in two steps. An unavailable slot gets the non-working
                // colour whatever the time; an available one gets the unable colour if passed and
                // the empty colour otherwise.
                int bgColor = androidx.core.content.ContextCompat.getColor(emptyHolder.itemView.getContext(), item.available ? timePassed ? R.color.portianka_item_unable_color : R.color.portianka_item_empty_color : R.color.portianka_item_non_working_time_color);
                // With swiping disabled, the book and block actions stay out of reach for past
                // slots; closeSwipe checks this same flag before closing.
                emptyHolder.swipeLayout.setSwipeEnabled(!timePassed);
                emptyHolder.content.setBackgroundColor(bgColor);
                emptyHolder.startText.setTextColor(textColor);
                break;
            case 2:
                BookedViewHolder bookedHolder = (BookedViewHolder) holder;

                AppointmentBookSlot bm = (AppointmentBookSlot) items.get(position);
                bookedHolder.item = bm;

                bookedHolder.startText.setText(formatter.convert(bm));

                bookedHolder.clientText.setText(String.format(Locale.ENGLISH, "%s %s",
                        bm.appointment.getClient().getClientFirstName(), bm.appointment.getClient().getClientLastName()));
                bookedHolder.serviceText.setText(bm.appointment.getServiceName());

                // INVISIBLE rather than GONE keeps the image's space, so the row layout does not
                // shift between rows with and without an image URL.
                if (TextUtils.isEmpty(bm.appointment.getImageUrl())) {
                    bookedHolder.image.setVisibility(View.INVISIBLE);
                } else {
                    bookedHolder.image.setVisibility(View.VISIBLE);
                }

                // Status 2 is shown as a no-show in violet, and any other status value gets the
                // booked style in green. Both branches set the background, text and tint, because
                // a recycled holder keeps whatever the previous binding set.
                if (bm.appointment.getStatus() == 2) {
                    bookedHolder.itemView.setBackgroundColor(androidx.core.content.ContextCompat.getColor(bookedHolder.itemView.getContext(), R.color.lightest_violet));
                    bookedHolder.statusText.setText(R.string.portianka_status_no_show);
                    int color = androidx.core.content.ContextCompat.getColor(bookedHolder.itemView.getContext(), R.color.violet);
                    bookedHolder.statusText.setTextColor(color);
                    androidx.core.graphics.drawable.DrawableCompat.setTint(bookedHolder.image.getDrawable(), color);
                } else {
                    bookedHolder.itemView.setBackgroundColor(androidx.core.content.ContextCompat.getColor(bookedHolder.itemView.getContext(), R.color.lightest_green));
                    bookedHolder.statusText.setText(R.string.portianka_status_booked);
                    int color = androidx.core.content.ContextCompat.getColor(bookedHolder.itemView.getContext(), R.color.green);
                    bookedHolder.statusText.setTextColor(color);
                    androidx.core.graphics.drawable.DrawableCompat.setTint(bookedHolder.image.getDrawable(), color);
                }

                // A confirmed appointment shows the confirmed icon even if a confirmation was also
                // issued; with neither, drawable stays null.
                Drawable drawable = null;

                if (bm.appointment.isConfirmed()) {
                    drawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(bookedHolder.itemView.getContext(), R.drawable.ic_message_confirmed);
                } else if (bm.appointment.isConfirmationIssued()) {
                    drawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(bookedHolder.itemView.getContext(), R.drawable.ic_message_sent);
                }

                // Passing null clears an icon left on a recycled row by an earlier binding.
                bookedHolder.clientText.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                break;
            case 3:
                BlockedViewHolder blockedHolder = (BlockedViewHolder) holder;

                mItemManger.bindView(blockedHolder.itemView, position);
                ServiceBookSlot bookSlot = (ServiceBookSlot) items.get(position);
                blockedHolder.block = bookSlot;
                blockedHolder.startText.setText(formatter.convert(bookSlot));
                blockedHolder.clientText.setText(blockedHolder.itemView.getResources().getString(R.string.portianka_for_client_format, bookSlot.serviceName, bookSlot.note));
                // These listeners are set on every bind rather than in the constructor. Each call
                // replaces the row's earlier listener, so a row never holds more than one.
                blockedHolder.itemView.findViewById(R.id.content_overlay).setOnClickListener(clickedView -> blockedHolder.onOverlayClick(clickedView));
                blockedHolder.itemView.findViewById(R.id.action_unblock).setOnClickListener(clickedView -> blockedHolder.onUnblockClick(clickedView));
                break;
            default:
                throw new IllegalStateException("unknown viewType");
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        View view;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case 1:
                view = inflater.inflate(R.layout.item_portianka_empty, parent, false);
                holder = new EmptyViewHolder(view);
                break;
            case 2:
                view = inflater.inflate(R.layout.item_portianka_booked, parent, false);
                holder = new BookedViewHolder(view);
                break;
            case 3:
                view = inflater.inflate(R.layout.item_portianka_blocked, parent, false);
                holder = new BlockedViewHolder(view);
                break;
            default:
                throw new IllegalStateException("unknown viewType");

        }

        return holder;
    }

    @Override
    public int getSwipeLayoutResourceId(int position) {
        // Every row kind uses the same swipe_content id, which the item manager uses to find the
        // SwipeLayout inside a row.
        return R.id.swipe_content;
    }

    /**
     * Declares no methods. The holders cast the listener to BookingCalendarFragment, so any other
     * implementation fails with ClassCastException on the first click or swipe action.
     */
    public interface CalendarListener {
    }

    public class BookedViewHolder extends RecyclerView.ViewHolder {

        public AppointmentBookSlot item;

        public ImageView image;
        public TextView statusText, serviceText, clientText, startText;

        public BookedViewHolder(View itemView) {
            super(itemView);

            image = itemView.findViewById(R.id.iv_gallery);
            statusText = itemView.findViewById(R.id.tv_status);
            serviceText = itemView.findViewById(R.id.tv_service);
            clientText = itemView.findViewById(R.id.tv_client);
            startText = itemView.findViewById(R.id.tv_start_time);

            // Forwards the bound item and its current adapter position; getAdapterPosition returns
            // RecyclerView.NO_POSITION while the holder's position waits on a layout pass.
            itemView.setOnClickListener(view -> {
                if (CalendarAdapter.this.listener != null) {
                    ((BookingCalendarFragment) listener).onItemClick(item, getAdapterPosition());
                }
            });
        }
    }

    public class EmptyViewHolder extends RecyclerView.ViewHolder {

        public EmptyBookSlot slot;
        public View content;
        public TextView startText;
        public SwipeLayout swipeLayout;

        public EmptyViewHolder(View view) {
            super(view);

            content = view.findViewById(R.id.item_content);
            startText = view.findViewById(R.id.tv_start_time);
            swipeLayout = view.findViewById(R.id.swipe_content);

            // Tapping the overlay closes an open swipe instead of acting on the slot. Book and
            // block use the slot set by the last bind.
            view.findViewById(R.id.content_overlay).setOnClickListener(v -> closeSwipe());
            view.findViewById(R.id.action_book).setOnClickListener(v -> book());
            view.findViewById(R.id.action_block).setOnClickListener(v -> block());
        }

        /**
         * Does nothing for past slots, whose swipe was disabled in onBindViewHolder.
         */
        public void closeSwipe() {
            if (swipeLayout.isSwipeEnabled()) {
                swipeLayout.close();
            }
        }

        public void book() {
            if (listener != null) {
                CalendarPresenter presenter = ((BookingCalendarFragment) CalendarAdapter.this.listener).getPresenter();
                getAdapterPosition();

                presenter.book(slot);
            }
        }

        /**
         * The presenter copies this slot's start fields into a new service slot and opens the
         * block dialog.
         */
        public void block() {
            if (listener != null) {
                CalendarPresenter presenter = ((BookingCalendarFragment) CalendarAdapter.this.listener).getPresenter();
                getAdapterPosition();
                presenter.block(slot);
            }
        }
    }

    /**
     * Its click listeners are attached in onBindViewHolder, not in this constructor, so a holder
     * has none until it is first bound.
     */
    public class BlockedViewHolder extends RecyclerView.ViewHolder {
        public SwipeLayout swipeLayout;
        public TextView clientText, startText;
        public ServiceBookSlot block;

        public BlockedViewHolder(View view) {
            super(view);
            swipeLayout = view.findViewById(R.id.swipe_content);
            clientText = view.findViewById(R.id.tv_client);
            startText = view.findViewById(R.id.tv_start_time);
        }

        public void onOverlayClick(View view) {
            closeSwipe();
        }

        public void onUnblockClick(View view) {
            unblock();
        }

        public void closeSwipe() {
            if (swipeLayout.isSwipeEnabled()) {
                swipeLayout.close();
            }
        }

        /**
         * Sends the bound block to the presenter, which hides loading and reloads once the unblock
         * completes.
         */
        public void unblock() {
            if (listener != null) {
                CalendarPresenter presenter = ((BookingCalendarFragment) CalendarAdapter.this.listener).getPresenter();
                getAdapterPosition();

                presenter.unblock(block);
            }
        }
    }
}
