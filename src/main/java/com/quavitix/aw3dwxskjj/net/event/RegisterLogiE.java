/*
 * Public fields filled by registerLogin; a null name marks a failed registration.
 */
package com.quavitix.aw3dwxskjj.net.event;

/** The outcome of a registration: the new name and password, or null and the server's msg. */
public class RegisterLogiE {
    public String name;
    public String password;
    public String msg;
}
