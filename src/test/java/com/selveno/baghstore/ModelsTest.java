package com.selveno.baghstore;

import static org.junit.Assert.assertEquals;


import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import com.google.gson.Gson;
import com.selveno.baghstore.Models.AllBookModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ModelsTest {
    @Test
    public void booksPageReadsItsJsonKeys() {
        RuntimeEnvironment.getApplication();
        AllBookModel page = new Gson().fromJson(
                "{\"items\":[{\"book_id\":\"7\",\"book_name\":\"x\"}],\"last_page\":3,\"per_page\":10,\"total\":21}",
                AllBookModel.class);
        assertEquals(3, page.getLastPage());
        assertEquals("7", page.getBooks().get(0).getBookId());
    }
}
