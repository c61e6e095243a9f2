/*
 * Seeds the download-news Realm with two stories whose final submit dates are 80 and 2 hours old.
 * It runs DeleteDownloadNewsService's work once, then polls for the older row to disappear.
 * Finally it checks that only the recent row remains.
 */
package com.nornefen.service;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import com.nornefen.model.NewsList;
import com.nornefen.model.NewsListResult;
import com.nornefen.utils.NorneFenApplication;
import io.realm.Realm;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A downloaded story submitted more than 72 hours ago is deleted; a newer one is kept. */
@RunWith(RobolectricTestRunner.class)
public class DeleteDownloadNewsServiceTest {

  @Test
  public void storiesOlderThan72HoursAreDeleted() throws Exception {
    // This is the date-string form written into final_submit_date. Locale.ENGLISH keeps the digits
    // ASCII whatever the default locale is.
    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
    long hour = 3600_000L;
    Realm realm = Realm.getInstance(NorneFenApplication.Companion.getDownloadNews());
    realm.executeTransaction(r -> {
      r.copyToRealmOrUpdate(download(101, format.format(new Date(System.currentTimeMillis() - 80 * hour))));
      r.copyToRealmOrUpdate(download(102, format.format(new Date(System.currentTimeMillis() - 2 * hour))));
    });

    DeleteDownloadNewsService service = Robolectric.buildService(DeleteDownloadNewsService.class).create().get();
    service.onHandleWork(new Intent(service, DeleteDownloadNewsService.class));

    // Polls every 20 ms until row 101 is gone or 10 s have passed; the assertions run in either
    // case.
    long deadline = System.currentTimeMillis() + 10_000;
    while (realm.where(NewsListResult.class).equalTo("id", 101).findFirst() != null
        && System.currentTimeMillis() < deadline) {
      Thread.sleep(20);
    }
    assertEquals(0, realm.where(NewsListResult.class).equalTo("id", 101).findAll().size());
    // Row 102 is 2 hours old, under the 72-hour limit, and must remain.
    assertEquals(1, realm.where(NewsListResult.class).equalTo("id", 102).findAll().size());
  }

  /**
   * Builds a result row and its story with the same id and the given submit-date string.
   */
  private static NewsListResult download(int id, String submitted) {
    NewsListResult row = new NewsListResult();
    row.setId(id);
    NewsList news = new NewsList();
    news.setId(id);
    news.setFinal_submit_date(submitted);
    row.setNews(news);
    return row;
  }
}
