package com.valberix.app.mvp.view.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.Button;

import com.valberix.app.R;
import com.tencent.bugly.beta.Beta;

public class TestUPdateActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_testupdate);
        // btn must be a Button in this layout; otherwise the assignment or listener call throws.
        Button btn = findViewById(R.id.btn);
        // Every tap starts a new upgrade check.
        btn.setOnClickListener(v -> Beta.checkUpgrade());
    }
}
