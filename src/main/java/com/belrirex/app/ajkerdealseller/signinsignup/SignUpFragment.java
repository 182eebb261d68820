/*
 * Runs the seller sign-up screen: it reads seven form fields, checks them locally, and only then
 * sends them in one Retrofit request built from the shared client. When inflated, it locks the
 * host MainActivity's navigation drawer, so the host must be a MainActivity or the cast fails. A
 * successful, non-null response shows a toast and swaps the container to a fresh SignInFragment.
 * Any other outcome only shows a toast and leaves the form filled in. Both network callbacks check
 * isAdded first, because the reply can arrive after the user has left this screen.
 */
package com.belrirex.app.ajkerdealseller.signinsignup;

import android.os.Bundle;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.belrirex.app.ajkerdealseller.ui.home.MainActivity;
import com.belrirex.app.ajkerdealseller.R;
import com.belrirex.app.ajkerdealseller.apiclient.RetrofitClient;
import com.belrirex.app.ajkerdealseller.apiclient.apiinterface.AuthenticationInterface;
import com.belrirex.app.ajkerdealseller.apiclient.models.payload.SignupPayloadModel;
import com.belrirex.app.ajkerdealseller.apiclient.models.request_body.SignupReqestBody;
import com.belrirex.app.ajkerdealseller.utilities.Validator;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SignUpFragment extends Fragment {

    private final String TAG = "SignUp";
    private ImageView backToSub;
    private EditText mEditTextCompanyName, mEditTextContractPerson, mEditTextPhoneNumber, mEditTextEmailAddress, mEditTextContractAddress, mEditTextCompanyURL, mEditTextPassword;
    private Button mButtonSignUp;
    private TextView tv_signIn;
    private TextView mTextViewReg;
    private AuthenticationInterface mAuthenticationInterface;


    /**
     * Builds the fragment without an arguments bundle; everything it needs comes from the form and
     * the host activity.
     */
    public static SignUpFragment newInstance() {
        SignUpFragment fragment = new SignUpFragment();
        return fragment;
    }

    /**
     * The fully qualified class name serves as a fragment tag that stays the same for every
     * instance.
     */
    public static String getFragmentTag() {
        return SignUpFragment.class.getName();
    }

    public SignUpFragment() {
        // Required empty public constructor
    }

    int count = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_sign_up, container, false);
        // The back arrow hands off to the activity's own back handling, so it behaves like the
        // system back button.
        backToSub = (ImageView) view.findViewById(R.id.backtoSubCategory);
        backToSub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });

        // Views
        mEditTextCompanyName = (EditText) view.findViewById(R.id.editTextCompanyNameSignup);
        mEditTextContractPerson = (EditText) view.findViewById(R.id.editTextContractPersonSignup);
        mEditTextPhoneNumber = (EditText) view.findViewById(R.id.editTextPhoneNumberSignup);
        mEditTextEmailAddress = (EditText) view.findViewById(R.id.editTextEmaiAddresslSignup);
        mEditTextContractAddress = (EditText) view.findViewById(R.id.editTextContractAddressSignup);
        mEditTextCompanyURL = (EditText) view.findViewById(R.id.editTextCompanyURLSignup);
        mEditTextPassword = (EditText) view.findViewById(R.id.editTextPasswardSignup);
        mButtonSignUp = (Button) view.findViewById(R.id.buttonSignup);
        tv_signIn = (TextView) view.findViewById(R.id.tv_signIn);

        ((MainActivity) getActivity()).lockNavigationDrawer();

        // Retrofit client Instance
        mAuthenticationInterface = RetrofitClient.getInstance(getActivity()).create(AuthenticationInterface.class);


        // The sign-in link uses add, not replace, so the new SignInFragment sits over this one in
        // containerHome while this one stays attached. Nothing goes on the back stack.
        tv_signIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String tag = SignInFragment.getFragmentTag();
                Fragment fragment = SignInFragment.newInstance();
                FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.add(R.id.containerHome, fragment, tag);
                fragmentTransaction.commit();
            }
        });


        // No request is sent unless every field passes validate, which also marks each invalid
        // field.
        mButtonSignUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (validate()) {
                    signUp();
                }
            }
        });


        return view;
    }


    /**
     * Sends the current field values asynchronously. The result arrives later in the callbacks,
     * and the method itself returns nothing.
     */
    public void signUp() {
        try {
            // The constructor arguments are positional, with email first and password last.
            // Reordering them would send values under the wrong request fields.
            mAuthenticationInterface.signupNetworkCall(new SignupReqestBody(mEditTextEmailAddress.getText().toString(),
                    mEditTextCompanyName.getText().toString(),
                    mEditTextContractPerson.getText().toString(),
                    mEditTextPhoneNumber.getText().toString(),
                    mEditTextContractAddress.getText().toString(),
                    mEditTextCompanyURL.getText().toString(),
                    mEditTextPassword.getText().toString()
            )).enqueue(new Callback<List<SignupPayloadModel>>() {
                @Override
                public void onResponse(Call<List<SignupPayloadModel>> call, Response<List<SignupPayloadModel>> response) {
                    // Once the fragment is detached, getActivity returns null, so this stops the
                    // toast and the transaction from running against no activity.
                    if (!isAdded()) return;

                    // Both conditions must hold. An empty list is still a non-null body, so it
                    // counts as success.
                    if (response.body() != null && response.isSuccessful()) {

                        Toast.makeText(getActivity(), " \u09b0\u09c7\u099c\u09bf\u09b8\u09cd\u099f\u09cd\u09b0\u09c7\u09b6\u09a8 \u09b8\u09ae\u09cd\u09aa\u09a8\u09cd\u09a8  \u09b9\u09df\u09c7\u099b\u09c7 ", Toast.LENGTH_SHORT).show();
                        SignInFragment signInFragment = new SignInFragment();
                        FragmentManager fragmentManager = getFragmentManager();
                        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                        // Replace removes whatever fragments are in containerHome, including this
                        // one, so the form is not left underneath.
                        fragmentTransaction.replace(R.id.containerHome, signInFragment);
                        // The reply may come after the activity has saved its state. A plain
                        // commit would throw IllegalStateException there, while this call allows
                        // the state loss.
                        fragmentTransaction.commitAllowingStateLoss();

                    } else
                        Toast.makeText(getActivity(), " \u09b0\u09c7\u099c\u09bf\u09b8\u09cd\u099f\u09cd\u09b0\u09c7\u09b6\u09a8 \u09ac\u09cd\u09af\u09b0\u09cd\u09a5 \u09b9\u09df\u09c7\u099b\u09c7  ", Toast.LENGTH_SHORT).show();

                }

                @Override
                public void onFailure(Call<List<SignupPayloadModel>> call, Throwable t) {
                    // Retrofit calls this for network or conversion failures rather than for HTTP
                    // error codes, which reach onResponse instead.
                    if (!isAdded()) return;
                    Toast.makeText(getActivity(), " \u09b0\u09c7\u099c\u09bf\u09b8\u09cd\u099f\u09cd\u09b0\u09c7\u09b6\u09a8 \u09ac\u09cd\u09af\u09b0\u09cd\u09a5 \u09b9\u09df\u09c7\u099b\u09c7  ", Toast.LENGTH_SHORT).show();
                }
            });

        } catch (Exception e) {
            // This catches only exceptions thrown while building or enqueueing the request.
            // Failures that happen later go to onFailure.
            e.printStackTrace();
        }
    }


    /**
     * Checks every field without stopping at the first failure, so all problems show at once. It
     * clears errors on fields that now pass, so stale messages disappear.
     */
    public boolean validate() {

        boolean valid = true;

        String companyName = mEditTextCompanyName.getText().toString();
        String contact_person = mEditTextContractPerson.getText().toString();
        String phoneNumber = mEditTextPhoneNumber.getText().toString();
        String emailAddress = mEditTextEmailAddress.getText().toString();
        String cantractAddress = mEditTextContractAddress.getText().toString();
        String companyUrl = mEditTextCompanyURL.getText().toString();
        String password = mEditTextPassword.getText().toString();

        // Only an empty string fails here. A value of only spaces has nonzero length and passes,
        // and the same holds for the other required text fields.
        if (companyName.isEmpty() || companyName.length() == 0) {
            mEditTextCompanyName.setError(" কোম্পানীর  নাম  দিন ");
            valid = false;
        } else {
            mEditTextCompanyName.setError(null);
        }

        if (contact_person.isEmpty() || contact_person.length() == 0) {
            mEditTextContractPerson.setError(" কন্ট্যাক্ট  পারসের  নাম  দিন");
            valid = false;
        } else {
            mEditTextContractPerson.setError(null);
        }
        // The value must match Android's PHONE pattern and be 11 or 12 characters long. For
        // example, "01712345678" (11) passes, while "+8801712345678" (14) matches the pattern but
        // fails the length check.
        if (phoneNumber.isEmpty() || !Patterns.PHONE.matcher(phoneNumber).matches() || phoneNumber.length() < 11 || phoneNumber.length() > 12) {
            mEditTextPhoneNumber.setError(" ফোন  নাম্বার  দিন ");
            valid = false;
        } else {
            mEditTextPhoneNumber.setError(null);
        }
        if (emailAddress.isEmpty() || !Validator.isValidEmail(emailAddress)) {
            mEditTextEmailAddress.setError(" ইমেল  অ্যাড্রেস  দিন ");
            valid = false;
        } else {
            mEditTextEmailAddress.setError(null);
        }
        if (cantractAddress.isEmpty() || cantractAddress.length() == 0) {
            mEditTextContractAddress.setError(" যোগাযোগের  ঠিকানা  দিন");
            valid = false;
        } else {
            mEditTextContractAddress.setError(null);
        }

        if (companyUrl.isEmpty() || companyUrl.length() == 0) {
            mEditTextCompanyURL.setError(" কোম্পানী URL  দিন");
            valid = false;
        } else {
            mEditTextCompanyURL.setError(null);
        }

        if (password.isEmpty() || password.length() == 0) {
            mEditTextPassword.setError(" পাসওয়ার্ড  দিন ");
            valid = false;
        } else {
            mEditTextPassword.setError(null);
        }


        // The result is false if any single check failed, because nothing ever sets valid back to
        // true.
        return valid;
    }

}
