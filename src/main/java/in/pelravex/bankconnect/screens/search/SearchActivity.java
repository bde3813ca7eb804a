package in.pelravex.bankconnect.screens.search;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.ocd.salesbee.R;

public final class SearchActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflates the search layout; nothing else is set up in this activity.
        setContentView(R.layout.pelravex_search_activity);
    }
}
