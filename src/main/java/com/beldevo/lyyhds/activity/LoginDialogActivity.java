package com.beldevo.lyyhds.activity;

import android.app.Activity;

public class LoginDialogActivity extends Activity {
}
