// Stand-in for the Maps SDK's com.google.android.gms.maps.SupportMapFragment (the Maps SDK needs
// Google Play services on the device, which the host does not have): a plain map view that shows
// the markers placed on it (a pin and the title each, the camera's target in the middle); the
// map is handed to getMapAsync callbacks once the view exists.
package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

import java.util.ArrayList;
import java.util.List;

public class SupportMapFragment extends Fragment {
    private final List<OnMapReadyCallback> pending = new ArrayList<>();
    private GoogleMap map;

    public static SupportMapFragment newInstance() {
        return new SupportMapFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        MapView view = new MapView(inflater.getContext());
        map = new GoogleMap(view);
        view.map = map;
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        for (OnMapReadyCallback callback : pending) {
            deliver(callback);
        }
        pending.clear();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        map = null;
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        if (map != null) {
            deliver(callback);
        } else {
            pending.add(callback);
        }
    }

    private void deliver(OnMapReadyCallback callback) {
        final GoogleMap ready = map;
        getView().post(() -> callback.onMapReady(ready));
    }

    static final class MapView extends View {
        GoogleMap map;
        private final Paint pin = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);

        MapView(Context context) {
            super(context);
            setBackgroundColor(Color.rgb(0xE5, 0xE3, 0xDF));
            pin.setColor(Color.rgb(0xD3, 0x2F, 0x2F));
            text.setColor(Color.BLACK);
            text.setTextSize(12 * context.getResources().getDisplayMetrics().density);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            if (map == null) {
                return;
            }
            StringBuilder description = new StringBuilder();
            // Places markers on a flat grid at 2^zoom pixels per degree from the centre, not on
            // the SDK's Mercator tiles. At zoom 2, a marker 1° east of the target sits 4 px right
            // of the middle.
            float scale = (float) Math.pow(2, map.zoom);
            LatLng center = map.cameraTarget != null ? map.cameraTarget : new LatLng(0, 0);
            for (Marker marker : map.markers) {
                float x = getWidth() / 2f + (float) (marker.getPosition().longitude - center.longitude) * scale;
                float y = getHeight() / 2f - (float) (marker.getPosition().latitude - center.latitude) * scale;
                canvas.drawCircle(x, y, text.getTextSize() / 2, pin);
                if (marker.getTitle() != null) {
                    canvas.drawText(marker.getTitle(), x + text.getTextSize(), y, text);
                    description.append(marker.getTitle()).append('\n');
                }
            }
            // Lists the titles of the drawn markers as the view's content description, which the
            // SDK map does not do.
            setContentDescription(description.toString().trim());
        }
    }
}
