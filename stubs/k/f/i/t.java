package k.f.i;

import com.rxjava.rxlife.f_2;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the HTTP library's form request: it collects the form fields.
 */
public class t {
    final String url;
    final StringBuilder form = new StringBuilder();

    t(String url) {
        this.url = url;
    }

    public t t(String key, Object value) {
        form.append(form.length() == 0 ? "" : "&").append(URLEncoder.encode(key, StandardCharsets.UTF_8))
                .append('=').append(URLEncoder.encode(String.valueOf(value), StandardCharsets.UTF_8));
        return this;
    }

    public <T> f_2<T> b(Class<T> type) {
        return new f_2<>(url, form.toString(), type);
    }
}
