/*
 * Base of server answers, giving each one a success flag.
 */
package com.galsatia.korov.android.web.model;

/**
 * A server answer that only says whether the request succeeded.
 */
public class BaseResponse {
    public boolean success;
}
