/*
 * Fetches a server-issued login once and saves it as "login.user" and "login.password" in the user
 * config. execute skips the request on headless desktop or when either key is already stored.
 * Otherwise it sends the request and sets isFinished only from the response listener, so callers
 * must poll isFinished or progress and not assume completion when execute returns.
 */
package com.rentaro.lib.loadservice;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Net;
import com.badlogic.gdx.net.HttpStatus;
import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.JsonWriter;
import com.rentaro.app.api.Api;
import com.rentaro.app.api.requests.CreateLoginRequest;
import com.rentaro.app.domain.LoginCreateResult;
import com.rentaro.app.globals.GLOB;
import com.rentaro.config.EBConfig;
import com.rentaro.lib.context.ApplicationContext;

public class CreateLoginLoadService implements LoadServiceIF {

    /**
     * Set either by the early returns in execute or by one of the three listener callbacks; it is
     * the only completion signal this service gives.
     */
    private boolean isFinished = false;

    private ApplicationContext context;

    public CreateLoginLoadService(final ApplicationContext context) {
        this.context = context;
    }

    @Override
    public void execute() {
        if (Gdx.app.getType() == Application.ApplicationType.HeadlessDesktop) {
            isFinished = true;
            return;
        }

        // Either key alone counts as an existing login, so a stored user name with no password is
        // never replaced.
        if (GLOB.userConfig.getString("login.user", null) != null
        || GLOB.userConfig.getString("login.password", null) != null) {
            isFinished = true;
            return;
        }

        CreateLoginRequest request = new CreateLoginRequest();

        Api.client.request(EBConfig.SERVER_URI + "/login/create", "GET", request.toJson(), new Net.HttpResponseListener() {
            @Override
            public void handleHttpResponse(Net.HttpResponse httpResponse) {
                HttpStatus status = httpResponse.getStatus();
                String body = httpResponse.getResultAsString();

                // Only 201 Created stores credentials. A 200 or an error status leaves both keys
                // absent, so the request is sent again on the next start.
                if (status.getStatusCode() == HttpStatus.SC_CREATED) {
                    Json json = new Json();
                    json.setOutputType(JsonWriter.OutputType.json);
                    LoginCreateResult lcresult = json.fromJson(LoginCreateResult.class, body);

                    GLOB.userConfig.putString("login.user", lcresult.getUser());
                    GLOB.userConfig.putString("login.password", lcresult.getPassword());
                }

                // Reached for every status, so a bad response never stalls loading.
                isFinished = true;
            }

            @Override
            public void failed(Throwable t) {
                isFinished = true;
            }

            @Override
            public void cancelled() {
                isFinished = true;
            }
        });
    }

    @Override
    public float progress() {
        // No partial progress is reported: the value goes straight from 0 to 1.
        return isFinished ? 1.0f : 0;
    }

    @Override
    public boolean isFinished() {
        return isFinished;
    }

    @Override
    public void onFinish() {}
}
