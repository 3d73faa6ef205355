/*
 * Reads the question and answer fields, trimmed, and refuses to go on while either is empty. Once
 * both are filled it commits them under the keys "question" and "answer" to the private
 * preferences file whose name ForgetPasscode.QUESTIONANSWER holds, keeps that preferences object
 * in C's static field, and replaces this screen with Choose_Passcode.
 */
package com.sydetec.autocallrecorder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences.Editor;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

/**
 * Asked for when no passcode is stored yet: saves a security question and its answer in the
 * QuestionAnswer preferences that ForgetPasscode reads, then goes on to Choose_Passcode.
 */
public class Security_Question extends Activity {

    EditText questiontext, answertext;
    Button btnsave;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.security_question);

        questiontext = (EditText) findViewById(R.id.securityquestion);
        answertext = (EditText) findViewById(R.id.securityanswer);
        btnsave = (Button) findViewById(R.id.btnsavequestion);

        btnsave.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String question = questiontext.getText().toString().trim();
                // ForgetPasscode trims what it is given, so the answer is stored trimmed too.
                String answer = answertext.getText().toString().trim();

                // Trimming comes first, so a field holding only spaces counts as empty here.
                // Nothing is written and no screen opens.
                if (question.length() == 0 || answer.length() == 0) {
                    Toast.makeText(getApplicationContext(),
                            "Please Enter Question and Answer", Toast.LENGTH_SHORT).show();
                    return;
                }

                C.questionanswersharedpreferences = getSharedPreferences(ForgetPasscode.QUESTIONANSWER,
                        Context.MODE_PRIVATE);
                Editor questionanswereditor = C.questionanswersharedpreferences.edit();
                questionanswereditor.putString("question", question);
                questionanswereditor.putString("answer", answer);
                // commit() writes to disk before it returns, so the pair is already stored when
                // Choose_Passcode starts.
                questionanswereditor.commit();

                Intent choosepage = new Intent(getApplicationContext(), Choose_Passcode.class);
                // finish() takes this screen off the back stack, so Back from Choose_Passcode does
                // not return to the question form.
                finish();
                startActivity(choosepage);
            }
        });
    }
}
