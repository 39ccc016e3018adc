/*
 * Lets the user pick a backend endpoint listed in a bundled JSON asset, then saves its url and ws
 * values to private shared preferences and restarts the app. onViewCreated parses the asset with
 * Gson into Endpoint objects, shows them in a spinner and preselects the saved one; onClick reads
 * the spinner and adapter set up there, so it needs onViewCreated to have run.
 */
package com.elravia.telemed.components.login.presentation.view;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import androidx.fragment.app.DialogFragment;

import com.elravia.telemed.components.R;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.io.IOException;
import java.io.InputStream;

public class EndPointSelectionDialog extends DialogFragment implements View.OnClickListener {

    private ArrayAdapter<Endpoint> adapter;
    private Spinner spinner;
    private SharedPreferences pref;

    public static EndPointSelectionDialog newInstance() {
        return new EndPointSelectionDialog();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.endpoint_selection_dialog, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Done in onResume, when the dialog window exists: widens it to full width and keeps its
        // current height.
        if (getDialog().getWindow() != null) {
            getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                    getDialog().getWindow().getAttributes().height);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        pref = getActivity().getSharedPreferences("com.elravia.androidsdk.PREFERENCE_FILE_KEY", Context.MODE_PRIVATE);
        spinner = view.findViewById(R.id.spinner);
        Endpoint[] endpoints = new Gson().fromJson(getEndpointsJson(), Endpoint[].class);
        adapter = new ArrayAdapter<>(view.getContext(), R.layout.organization_spinner_text, endpoints);
        spinner.setAdapter(adapter);
        view.findViewById(R.id.ok_button).setOnClickListener(this);
        view.findViewById(R.id.cancel_button).setOnClickListener(this);
        // Only the two buttons close the dialog, not a touch outside it.
        getDialog().setCanceledOnTouchOutside(false);
        String currentEndpoint = pref.getString("com.elravia.androidsdk.endpoint_key", "");
        spinner.setSelection(getIndexByName(endpoints, currentEndpoint));
    }

    private String getEndpointsJson() {
        String json = null;
        try {
            // Reads the whole asset into a buffer sized by available() and decodes it with the
            // default charset; on IOException it prints the trace and returns null.
            InputStream is = getResources().getAssets().open("alternative.endpoints.json");

            int size = is.available();

            byte[] buffer = new byte[size];

            is.read(buffer);

            is.close();

            json = new String(buffer);

        } catch (IOException ex) {
            ex.printStackTrace();
        }
        return json;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.cancel_button) {
            dismiss();
        } else if(v.getId() == R.id.ok_button) {
            Endpoint selectedEndpoint = adapter.getItem(spinner.getSelectedItemPosition());
            if (selectedEndpoint != null && getActivity() != null) {
                // commit() writes synchronously, so both values are stored before the process
                // exits below.
                pref.edit().putString("com.elravia.androidsdk.endpoint_key", selectedEndpoint.url)
                        .putString("com.elravia.androidsdk.ws_key", selectedEndpoint.ws).commit();
                // Relaunches the launcher activity in a fresh task, then ends the process so the
                // app starts again with the new endpoint.
                Intent mStartActivity = Intent.makeRestartActivityTask(getContext().getPackageManager()
                        .getLaunchIntentForPackage(getContext().getPackageName()).getComponent());
                getContext().startActivity(mStartActivity);
                Runtime.getRuntime().exit(0);
            }
            // Also reached when no item is selected or the fragment is detached; nothing is saved
            // then.
            dismiss();
        }
    }

    /**
     * Returns the first index whose url equals name, skipping null entries, or -1 when none
     * matches.
     */
    private int getIndexByName(Endpoint[] endpoints, String name) {
        for (int i = 0; i < endpoints.length; i++) {
            if (endpoints[i] != null && endpoints[i].url.equals(name)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * One JSON entry: name becomes description, which toString returns for the spinner, while url
     * and ws are what gets saved.
     */
    class Endpoint {
        @SerializedName("name")
        private String description;
        @SerializedName("url")
        private String url;
        @SerializedName("ws")
        private String ws;

        @Override
        public String toString() {
            return description;
        }
    }
}
