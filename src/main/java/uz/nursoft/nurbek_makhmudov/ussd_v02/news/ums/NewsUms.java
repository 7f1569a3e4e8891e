/*
 * Declares an empty public class with no fields or methods.
 */
package uz.nursoft.nurbek_makhmudov.ussd_v02.news.ums;

public class NewsUms {
}
