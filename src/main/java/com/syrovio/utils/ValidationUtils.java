/*
 * Checks form input against regular expressions, masks phone numbers, and sets a button's enabled
 * state and background from validation flags. Each is* method returns false on null and needs the
 * whole string to match. The setButtonEnabled overloads enable the button only when every flag is
 * true.
 */
package com.syrovio.utils;

import android.widget.Button;

import com.syrovio.activity.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ValidationUtils {
    public static boolean isPhoneNumber(String phone){
        if(phone == null)
            return false;
        // An optional prefix 0, 86 or 17951 comes first, then a three-digit block from the listed
        // ranges and eight more digits. For example, 13812345678 and 8613812345678 match, while
        // 12012345678 does not.
        Pattern p = Pattern.compile("^(0|86|17951)?(13[0-9]|15[012356789]|17[0-8]|18[0-9]|14[57]|16[012356789])[0-9]{8}$");
        return p.matcher(phone).matches();
    }
    public static boolean isEmail(String email){
        if(email == null)
            return false;
        Pattern p = Pattern.compile("^\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*$");
        return p.matcher(email).matches();
    }
    public static boolean isUsername(String username){
        if(username == null)
            return false;
        // A letter followed by 5 to 19 letters, digits or underscores, so 6 to 20 characters in
        // all.
        Pattern p = Pattern.compile("^[a-zA-Z]{1}[a-zA-Z0-9_]{5,19}$");
        return p.matcher(username).matches();
    }
    public static String maskPhone(String phone){
        // Every run of 11 digits has its middle four masked, e.g. 13812345678 becomes 138****5678;
        // a null phone throws.
        return phone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
    }
    public static boolean isPassword(String password){
        if(password == null)
            return false;
        // 6 to 18 characters from letters, digits and the listed symbols; spaces and any other
        // characters fail.
        Pattern p = Pattern.compile("^[A-Za-z0-9~!@#\\$%^&*()_+\\-=]{6,18}$");
        return p.matcher(password).matches();
    }
    public static boolean isZipCode(String str) {
        if (str == null)
            return false;
        // matches() needs the whole string to match, so even without a trailing $ this accepts
        // exactly five digits.
        String regEx = "^[0-9]{5}";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(str);
        return m.matches();
    }
    public static boolean isCaptcha(String captcha){
        if(captcha == null)
            return false;
        // The verification code is five digits, as VerifyCodeActivity waits for.
        Pattern p = Pattern.compile("^[0-9]{5}$");
        return p.matcher(captcha).matches();
    }
    public static boolean isDecimal(String decimal){
        if (decimal == null)
            return false;
        // Digits with at most two decimal places: 12, 12.5 and 12.50 pass, while 12., .5 and
        // 12.505 fail.
        Pattern p = Pattern.compile("^\\d+(\\.\\d{1,2})?$");
        return p.matcher(decimal).matches();
    }
    /**
     * The flags are Boolean objects, so a null flag throws when it is unboxed.
     */
    public static void setButtonEnabled(Button button, Boolean a, Boolean b, Boolean c){
        if(b && c && a){
            button.setEnabled(true);
            button.setBackgroundResource(R.drawable.change_password_shape_selector);//shape_selector
        }
        else{
            button.setEnabled(false);
            button.setBackgroundResource(R.drawable.change_password_normal);
        }
    }
    public static void setButtonEnabled(Button button, Boolean a, Boolean b, Boolean c, Boolean d){
        if(c && d && a && b){
            button.setEnabled(true);
            button.setBackgroundResource(R.drawable.change_password_shape_selector);
        }
        else{
            button.setEnabled(false);
            button.setBackgroundResource(R.drawable.change_password_normal);
        }
    }
    public static void setButtonEnabled(Button button, Boolean b, Boolean c){
        if(b && c){
            button.setEnabled(true);
            button.setBackgroundResource(R.drawable.change_password_shape_selector);//shape_selector
        }
        else{
            button.setEnabled(false);
            button.setBackgroundResource(R.drawable.change_password_normal);
        }
    }
    public static void setButtonEnabled(Button button, Boolean b){
        if(b){
            button.setEnabled(true);
            button.setBackgroundResource(R.drawable.change_password_shape_selector);//shape_selector
        }
        else{
            button.setEnabled(false);
            button.setBackgroundResource(R.drawable.change_password_normal);
        }
    }
    /**
     * Same as the one-flag setButtonEnabled except for the background used when the button is
     * disabled.
     */
    public static void setButtonEnabledAltBg(Button button, Boolean b){
        if(b){
            button.setEnabled(true);
            button.setBackgroundResource(R.drawable.change_password_shape_selector);//shape_selector
        }
        else{
            button.setEnabled(false);
            button.setBackgroundResource(R.drawable.change_password_shape_normal);
        }
    }
}
