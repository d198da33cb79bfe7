// Stand-in for the app's server (the real one cannot be had): the in-memory data it works on,
// loaded from stubs/seed.json. Not part of the app.
package in.telnovex.stub;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.annotations.SerializedName;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class Store {
    /** The date format of the app's DateUtils.getTodayDate and its report filters. */
    public static final String DATE_FORMAT = "dd/MM/yyyy";

    /** One user; the JSON names are those of the seed file and of the app's models. */
    public static class User {
        @SerializedName("UserID") public int userId;
        @SerializedName("ParentID") public int parentId;
        @SerializedName("UserName") public String userName;
        @SerializedName("Name") public String name;
        @SerializedName("UserType") public String userType;
        @SerializedName("Password") public String password;
        @SerializedName("Pin") public String pin;
        @SerializedName("MobileNo") public String mobileNo;
        @SerializedName("EmailID") public String emailId;
        @SerializedName("CurrentBalance") public double currentBalance;
        @SerializedName("DMRBalance") public double dmrBalance;
        @SerializedName("OtpLogin") public boolean otpLogin;
        @SerializedName("MarsID") public String marsId;

        public String parentName() {
            User parent = findUserById(parentId);
            return parent == null ? "" : parent.userName;
        }

        /** The given keys of this user as JSON; "ParentName" is derived from the parent. */
        public JsonObject json(String... keys) {
            JsonObject all = GSON.toJsonTree(this).getAsJsonObject();
            all.addProperty("ParentName", parentName());
            JsonObject out = new JsonObject();
            for (String key : keys) {
                out.add(key, all.get(key));
            }
            return out;
        }
    }

    public static final Gson GSON = new Gson();
    static final List<User> users = new ArrayList<>();
    static final List<JsonObject> notifications = new ArrayList<>();
    static final Map<String, List<JsonObject>> records = new HashMap<>();
    static final Map<String, Integer> tokens = new ConcurrentHashMap<>();
    static final Map<String, String> otps = new ConcurrentHashMap<>();
    static final SecureRandom random = new SecureRandom();

    /** Loads stubs/seed.json from the working directory (the project root), once. */
    static synchronized void load() throws Exception {
        if (!users.isEmpty()) return;
        File file = new File("stubs/seed.json");
        if (!file.isFile()) {
            throw new IllegalStateException("No " + file.getAbsolutePath() + "; run from the project root");
        }
        JsonObject seed = JsonParser.parseString(
                new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
        for (JsonElement user : seed.getAsJsonArray("Users")) {
            users.add(GSON.fromJson(user, User.class));
        }
        for (JsonElement note : seed.getAsJsonArray("Notifications")) {
            notifications.add(note.getAsJsonObject());
        }
        if (seed.has("Records")) {
            for (Map.Entry<String, JsonElement> kind : seed.getAsJsonObject("Records").entrySet()) {
                for (JsonElement record : kind.getValue().getAsJsonArray()) {
                    records(kind.getKey()).add(record.getAsJsonObject());
                }
            }
        }
    }

    public static synchronized User findUserById(int id) {
        for (User user : users) {
            if (user.userId == id) return user;
        }
        return null;
    }

    public static synchronized User findUserByName(String userName) {
        for (User user : users) {
            if (user.userName.equalsIgnoreCase(userName)) return user;
        }
        return null;
    }

    public static synchronized User findUserByMobile(String mobile) {
        for (User user : users) {
            if (user.mobileNo.equals(mobile)) return user;
        }
        return null;
    }

    /** A copy of the user list. */
    public static synchronized List<User> users() {
        return new ArrayList<>(users);
    }

    /** The users whose ParentID is the given id. */
    public static synchronized List<User> children(int parentId) {
        List<User> out = new ArrayList<>();
        for (User user : users) {
            if (user.parentId == parentId) out.add(user);
        }
        return out;
    }

    /** Adds the user with the next free UserID and returns it. */
    public static synchronized User addUser(User user) {
        int max = 0;
        for (User other : users) max = Math.max(max, other.userId);
        user.userId = max + 1;
        users.add(user);
        return user;
    }

    /** A new login token for the user; the Keydata "userId:token" names the caller from now on. */
    public static String issueToken(User user) {
        String token = Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
        tokens.put(token, user.userId);
        return token;
    }

    /** The user this id and token belong to, or null. */
    public static User userForToken(int userId, String token) {
        Integer owner = tokens.get(token);
        return owner != null && owner == userId ? findUserById(userId) : null;
    }

    /** The notifications for this user type, and those for "All". */
    public static synchronized List<JsonObject> notificationsFor(String userType) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject note : notifications) {
            String type = note.get("UserType").getAsString();
            if (type.equalsIgnoreCase("All") || type.equalsIgnoreCase(userType)) out.add(note);
        }
        return out;
    }

    /** The records of one kind ("Recharge", "Complaint", ...), created empty on first use. */
    public static synchronized List<JsonObject> records(String kind) {
        return records.computeIfAbsent(kind, k -> new ArrayList<>());
    }

    /** The records of one kind as a JSON array. */
    public static synchronized JsonArray recordsArray(String kind) {
        JsonArray out = new JsonArray();
        for (JsonObject record : records(kind)) out.add(record);
        return out;
    }

    /** "Sends" an SMS: the stand-in writes it to its log. */
    public static void sms(String mobile, String text) {
        System.out.println("[stub] SMS to " + mobile + ": " + text);
    }

    /** A new 6-digit OTP for the mobile, kept as its last OTP and "sent" by SMS. */
    public static String newOtp(String mobile) {
        String otp = String.format("%06d", random.nextInt(1000000));
        otps.put(mobile, otp);
        sms(mobile, "OTP " + otp);
        return otp;
    }

    /** True when the OTP is the mobile's last one; it is then used up. */
    public static boolean useOtp(String mobile, String otp) {
        return otp != null && otps.remove(mobile, otp);
    }

    public static String lastOtp(String mobile) {
        return otps.get(mobile);
    }

    /** A random password or code of the given length, letters and digits. */
    public static String randomText(int length) {
        String chars = "abcdefghjkmnpqrstuvwxyz23456789";
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < length; i++) out.append(chars.charAt(random.nextInt(chars.length())));
        return out.toString();
    }

    /** Today in the app's date format, dd/MM/yyyy. */
    public static String now() {
        return new SimpleDateFormat(DATE_FORMAT).format(new Date());
    }

    /** True when the dd/MM/yyyy date lies in [from, to]; an empty bound is open. */
    public static boolean between(String date, String from, String to) {
        try {
            SimpleDateFormat format = new SimpleDateFormat(DATE_FORMAT);
            Date day = format.parse(date);
            return (from == null || from.isEmpty() || !day.before(format.parse(from)))
                    && (to == null || to.isEmpty() || !day.after(format.parse(to)));
        } catch (ParseException e) {
            return false;
        }
    }
}
