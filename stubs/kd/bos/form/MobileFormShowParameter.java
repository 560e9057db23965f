package kd.bos.form;

/** Stand-in for the platform's mobile form show parameter. */
public class MobileFormShowParameter extends FormShowParameter {
}
