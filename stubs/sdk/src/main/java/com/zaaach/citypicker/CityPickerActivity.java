/* Stand-in for the CityPicker library's CityPickerActivity: lists the cities of the classpath file
 * citypicker/cities.txt (lines "code,name") and finishes RESULT_OK with extras "picked_city" (code) and
 * "picked_name" (name) for the tapped one. Views are built in code. */
package com.zaaach.citypicker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class CityPickerActivity extends Activity {
    private final List<String> codes = new ArrayList<>();
    private final List<String> names = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("选择城市");
        readCities();
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent result = new Intent();
                result.putExtra("picked_city", codes.get(position));
                result.putExtra("picked_name", names.get(position));
                setResult(RESULT_OK, result);
                finish();
            }
        });
        setContentView(list);
    }

    private void readCities() {
        // The library's picker brings its own city list with an index and search. This one shows
        // only the lines of this resource, and if the resource is missing the list stays empty.
        InputStream in = CityPickerActivity.class.getClassLoader().getResourceAsStream("citypicker/cities.txt");
        if (in == null) return;
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                int comma = line.indexOf(',');
                if (comma <= 0) continue;
                codes.add(line.substring(0, comma).trim());
                names.add(line.substring(comma + 1).trim());
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
