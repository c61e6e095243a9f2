package com.nornefen.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.google.gson.Gson;
import com.nornefen.backend.BackendServer;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import org.junit.Test;

/** The login answer of the backend stand-in reads into the app's own models. */
public class UserRegisterResponseTest {
  @Test
  public void loginAnswerCarriesTokenAndUserType() throws Exception {
    BackendServer server = BackendServer.start(0);
    try {
      UserLoginModel body = new UserLoginModel();
      body.setPhone_no("9000000001");
      HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "login").openConnection();
      c.setRequestMethod("POST");
      c.setDoOutput(true);
      c.setRequestProperty("Content-Type", "application/json");
      try (OutputStream out = c.getOutputStream()) {
        out.write(new Gson().toJson(body).getBytes(StandardCharsets.UTF_8));
      }
      UserRegisterResponse response = new Gson().fromJson(
          new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8), UserRegisterResponse.class);
      assertNotNull(response.getResult().getToken());
      assertEquals("1", response.getResult().getUser_detail().getUser_type());
    } finally {
      server.stop();
    }
  }
}
