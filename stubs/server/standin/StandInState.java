// Stands for: the data of the app's own server (users, catalogue, baskets, libraries, wallets,
// comments, messages, notices), kept in memory and seeded from catalogue.json beside this file.
// Used by StandInServer (the app's server) and PaymentGateway (the billing stand-in).
package standin;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class StandInState {
    static final String DATA = "standin/catalogue.json";
    static final String DATA_PATH = "stubs/server/" + DATA;

    // ---- seed data, read by Gson from catalogue.json ----
    public static final class Seed {
        public String currentVersion, updateUrl, customCategoryName;
        public long newUserWallet;
        public List<Category> categories = new ArrayList<>();
        public List<Writer> writers = new ArrayList<>();
        public List<Book> books = new ArrayList<>();
        public List<Banner> banners = new ArrayList<>();
        public List<News> news = new ArrayList<>();
        public List<Product> physicalBook = new ArrayList<>(), stationery = new ArrayList<>();
        public List<ChargeOption> charges = new ArrayList<>();
        public List<DiscountCode> discountCodes = new ArrayList<>();
        public List<Notice> notices = new ArrayList<>();
    }
    public static final class Category { public String id, name; }
    public static final class Writer { public int id; public String name, nick, bio; public int likes; }
    public static final class Book {
        public int id; public String name; public int[] writers = {}; public String[] categories = {};
        public long price; public int discountPercent; public double rate; public String added, updated;
        public String version = "1"; public boolean custom; public String summary, description;
        /** The price after the book's own discount. */
        public long salePrice() { return price * (100 - discountPercent) / 100; }
    }
    public static final class Banner { public String id, url; }
    public static final class News { public String id, text, bookId; }
    public static final class Product { public String name, price, url; }
    public static final class ChargeOption { public int id; public String amount, gift, percent; }
    public static final class DiscountCode { public String code; public int percent; }
    public static final class Notice { public String text, type, date, bookId = ""; }

    // ---- live state ----
    public static final class Owned { public boolean active = true, free; public String page = "0", version; }
    public static final class User {
        public final String phone;
        public final Set<String> serials = new HashSet<>();
        public String name = "", nick = "", age = "", gender = "", email = "", code;
        public boolean dark;
        public long wallet;
        public final List<Integer> basket = new ArrayList<>();
        public final Map<Integer, Owned> library = new LinkedHashMap<>();
        public final Set<Integer> likedWriters = new HashSet<>();
        public final Map<String, String> device = new HashMap<>();
        public final List<Notice> notices = new ArrayList<>();
        public int noticesRead;
        User(String phone) { this.phone = phone; }
        public boolean validName() { return name.matches("[A-Za-z0-9_]+"); }
        public String shownName() { return nick.isEmpty() ? (name.isEmpty() ? phone : name) : nick; }
    }
    public static final class Reply {
        public int id; public User user; public String text, date; public final Set<User> likes = new HashSet<>();
    }
    public static final class Comment {
        public int id, bookId; public User user; public float rate; public String text, date;
        public final Set<User> likes = new HashSet<>(); public final List<Reply> replies = new ArrayList<>();
    }
    public static final class Message { public int id; public String from, text, date; }
    public static final class Group {
        public int id; public User user; public String subject, date; public int unseen;
        public final List<Message> messages = new ArrayList<>();
    }

    public final Seed seed;
    public String currentVersion, updateUrl;
    public final Map<String, User> usersByPhone = new LinkedHashMap<>();
    public final Map<String, User> tokens = new HashMap<>();
    /** Last SMS code made per phone (the SMS stand-in prints it). */
    public final Map<String, String> smsCodes = new HashMap<>();
    public String lastSmsCode;
    public final List<Comment> comments = new ArrayList<>();
    public final List<Group> groups = new ArrayList<>();
    /** The user of the last request that named one: the stand-in's answer for calls that carry no user. */
    public User current;
    int nextId = 1;
    final SecureRandom random = new SecureRandom();

    StandInState(Seed seed) {
        this.seed = seed;
        this.currentVersion = seed.currentVersion;
        this.updateUrl = seed.updateUrl;
    }

    /** Reads catalogue.json from the classpath, else from stubs/server/standin/ under the working directory. */
    static StandInState load() {
        try (InputStream in = openData(); Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return new StandInState(new Gson().fromJson(r, Seed.class));
        } catch (IOException e) {
            throw new IllegalStateException("cannot read " + DATA, e);
        }
    }

    private static InputStream openData() throws IOException {
        InputStream in = StandInState.class.getClassLoader().getResourceAsStream(DATA);
        if (in != null) return in;
        Path p = Paths.get(System.getProperty("standin.data", DATA_PATH));
        return Files.newInputStream(p);
    }

    static String now() { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()); }

    String newToken() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 32; i++) sb.append(Integer.toHexString(random.nextInt(16)));
        return sb.toString();
    }

    /** A user named by a token, else by a phone number (splash, profile and wallet send the phone). */
    public User user(String id) {
        if (id == null) return null;
        User u = tokens.get(id);
        if (u == null) u = usersByPhone.get(id);
        if (u != null) current = u;
        return u;
    }

    public User userByPhone(String phone) { return usersByPhone.get(phone); }

    /** Creates the user when new, remembers the device serial and gives out a fresh token. */
    public String signUp(String phone, String serial) {
        User u = usersByPhone.get(phone);
        if (u == null) {
            u = new User(phone);
            u.wallet = seed.newUserWallet;
            u.code = String.valueOf(10000000 + random.nextInt(90000000));
            usersByPhone.put(phone, u);
        }
        if (serial != null) u.serials.add(serial);
        String token = newToken();
        tokens.put(token, u);
        current = u;
        return token;
    }

    public Book book(String id) {
        try {
            int n = Integer.parseInt(id.trim());
            for (Book b : seed.books) if (b.id == n) return b;
        } catch (NumberFormatException | NullPointerException ignored) {
        }
        return null;
    }

    public Writer writer(String id) {
        for (Writer w : seed.writers) if (String.valueOf(w.id).equals(id)) return w;
        return null;
    }

    public String categoryNames(Book b) {
        List<String> names = new ArrayList<>();
        for (String c : b.categories)
            for (Category k : seed.categories) if (k.id.equals(c)) names.add(k.name);
        return String.join(",", names);
    }

    public String writerNames(Book b) {
        List<String> names = new ArrayList<>();
        for (int w : b.writers) { Writer x = writer(String.valueOf(w)); if (x != null) names.add(x.name); }
        return String.join("، ", names);
    }

    public int writerLikes(Writer w) {
        int n = w.likes;
        for (User u : usersByPhone.values()) if (u.likedWriters.contains(w.id)) n++;
        return n;
    }

    public List<Comment> commentsOf(int bookId) {
        List<Comment> list = new ArrayList<>();
        for (Comment c : comments) if (c.bookId == bookId) list.add(c);
        return list;
    }

    /** The book's rating: the average of its rated comments, else the catalogue's rate. */
    public double rate(Book b) {
        double sum = 0; int n = 0;
        for (Comment c : commentsOf(b.id)) if (c.rate > 0) { sum += c.rate; n++; }
        return n == 0 ? b.rate : Math.round(sum / n * 10) / 10.0;
    }

    public int discountPercent(String code) {
        if (code != null)
            for (DiscountCode d : seed.discountCodes) if (d.code.equalsIgnoreCase(code.trim())) return d.percent;
        return -1;
    }

    /** [full price, price to pay after the books' discounts and the code]. */
    public long[] basketTotals(User u, String code) {
        long all = 0, sale = 0;
        for (int id : u.basket) { Book b = book(String.valueOf(id)); all += b.price; sale += b.salePrice(); }
        int p = Math.max(0, discountPercent(code));
        return new long[]{all, sale * (100 - p) / 100};
    }

    /** Moves every book of the basket into the library (a purchase). */
    public void buyBasket(User u) {
        for (int id : u.basket) {
            Owned o = new Owned();
            o.version = book(String.valueOf(id)).version;
            u.library.put(id, o);
        }
        u.basket.clear();
    }

    public int unreadNotices(User u) { return Math.max(0, seed.notices.size() + u.notices.size() - u.noticesRead); }

    public int unreadGroups(User u) {
        int n = 0;
        for (Group g : groups) if (g.user == u && g.unseen > 0) n++;
        return n;
    }

    /** The book file as stored: hex text, a 16-byte IV then the body (the reader's format). */
    public byte[] bookFile(Book b) {
        StringBuilder sb = new StringBuilder();
        byte[] body = ("standin book " + b.id + " v" + b.version + " " + b.name).getBytes(StandardCharsets.UTF_8);
        for (int i = 0; i < 16; i++) sb.append(String.format("%02x", (b.id * 31 + i) & 0xff));
        for (byte x : body) sb.append(String.format("%02x", x & 0xff));
        return sb.append('\n').toString().getBytes(StandardCharsets.US_ASCII);
    }
}
