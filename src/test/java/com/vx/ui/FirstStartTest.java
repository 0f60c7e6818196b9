package com.vx.ui;

import static org.junit.Assert.assertEquals;

import com.vx.stubs.ShadowVoxEngineJNI;

import org.junit.Test;

public class FirstStartTest extends AppTestCase {

    @Test
    public void loginRegistersTheAccount() throws Exception {
        loginFromStart(USER, PASSWORD);
        assertEquals(USER, ShadowVoxEngineJNI.registeredUser());
    }
}
