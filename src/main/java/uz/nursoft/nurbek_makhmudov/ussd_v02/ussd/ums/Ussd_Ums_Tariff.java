/*
 * Builds a 28-entry list of USSD tariff codes when an instance is created, joining each
 * '*171*<code>*' prefix to nDillerID and a closing '#', and hands the list out through
 * getnTariffCode.
 */
package uz.nursoft.nurbek_makhmudov.ussd_v02.ussd.ums;

public class Ussd_Ums_Tariff {

    /**
     * This field must stay above nTariffCode, whose initialiser reads it by simple name; Java
     * rejects such a forward reference.
     */
    private String nDillerID = "010300195";
    /**
     * Initialisers run in textual order at construction, so each entry reads nDillerID's value at
     * that moment; index 8, '*111*043#', is the only entry without it. Example: index 0 becomes
     * '*171*120*010300195#'.
     */
    private String [] nTariffCode = new String[]
            {
                    "*171*120*" + nDillerID + "#",
                    "*171*128*" + nDillerID + "#",
                    "*171*122*" + nDillerID + "#",
                    "*171*129*" + nDillerID + "#",
                    "*171*131*" + nDillerID + "#",
                    "*171*132*" + nDillerID + "#",
                    "*171*133*" + nDillerID + "#",
                    "*171*134*" + nDillerID + "#",
                    "*111*043#",
                    "*171*112*" + nDillerID + "#",
                    "*171*123*" + nDillerID + "#",
                    "*171*104*" + nDillerID + "#",
                    "*171*115*" + nDillerID + "#",
                    "*171*106*" + nDillerID + "#",
                    "*171*109*" + nDillerID + "#",
                    "*171*041*" + nDillerID + "#",
                    "*171*113*" + nDillerID + "#",
                    "*171*042*" + nDillerID + "#",
                    "*171*114*" + nDillerID + "#",
                    "*171*117*" + nDillerID + "#",
                    "*171*119*" + nDillerID + "#",
                    "*171*121*" + nDillerID + "#",
                    "*171*124*" + nDillerID + "#",
                    "*171*127*" + nDillerID + "#",
                    "*171*130*" + nDillerID + "#",
                    "*171*135*" + nDillerID + "#",
                    "*171*100*" + nDillerID + "#",
                    "*171*141*" + nDillerID + "#"
            };

    /**
     * Returns the stored array, not a copy, so a caller's writes show up in later calls on the
     * same instance.
     */
    public String[] getnTariffCode()
    {
        return nTariffCode;
    }

}
