/*
 * Describes one exhibition ticket on top of BaseResponse. data is a TicketBean holding name,
 * image, address, venue and info, the min and max number and sale price, a min_discount, and a
 * subset list. Each SubsetBean groups its prices under number and numbers strings and has an
 * enable flag. Each PricesBean holds an id, saleprice, stock and an enable flag of its own.
 * Selecting one price therefore walks two lists, subset and then prices, and each level has its
 * own flag. Nothing here derives the min and max fields from the nested prices; they are kept as
 * received.
 */
package com.syrovio.bean;

import com.syrovio.network.BaseResponse;
import java.util.List;

/**
 * An exhibition ticket with its periods and prices.
 */
public class TicketDetailResponse extends BaseResponse {
    private TicketBean data;

    public TicketBean getData() {
        return data;
    }

    public void setData(TicketBean data) {
        this.data = data;
    }

    public static class TicketBean {
        private List<SubsetBean> subset;
        private String image;
        /**
         * min_discount is the only double in the class and is 0.0 while unset, so an absent value
         * reads the same as zero; the price fields beside it are strings.
         */
        private double min_discount;
        private String ticketname;
        private String address;
        private String venue;
        /**
         * min_number, max_number and the two sale price bounds are separate strings, and nothing
         * here checks that a min is not above its max.
         */
        private String min_number;
        private String max_number;
        private String min_saleprice;
        private String max_saleprice;
        private String info;

        public List<SubsetBean> getSubset() {
            return subset;
        }

        public void setSubset(List<SubsetBean> subset) {
            this.subset = subset;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public double getMin_discount() {
            return min_discount;
        }

        public void setMin_discount(double min_discount) {
            this.min_discount = min_discount;
        }

        public String getTicketname() {
            return ticketname;
        }

        public void setTicketname(String ticketname) {
            this.ticketname = ticketname;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getVenue() {
            return venue;
        }

        public void setVenue(String venue) {
            this.venue = venue;
        }

        public String getMin_number() {
            return min_number;
        }

        public void setMin_number(String min_number) {
            this.min_number = min_number;
        }

        public String getMax_number() {
            return max_number;
        }

        public void setMax_number(String max_number) {
            this.max_number = max_number;
        }

        public String getMin_saleprice() {
            return min_saleprice;
        }

        public void setMin_saleprice(String min_saleprice) {
            this.min_saleprice = min_saleprice;
        }

        public String getMax_saleprice() {
            return max_saleprice;
        }

        public void setMax_saleprice(String max_saleprice) {
            this.max_saleprice = max_saleprice;
        }

        public String getInfo() {
            return info;
        }

        public void setInfo(String info) {
            this.info = info;
        }

        public static class SubsetBean {
            private List<PricesBean> prices;
            /**
             * numbers and number are separate strings, and neither is derived from the other here.
             */
            private String numbers;
            /**
             * enable is a primitive boolean, so a missing value becomes false and the group reads
             * as off unless the sender set it to true.
             */
            private boolean enable;
            private String number;

            public List<PricesBean> getPrices() {
                return prices;
            }

            public void setPrices(List<PricesBean> prices) {
                this.prices = prices;
            }

            public String getNumbers() {
                return numbers;
            }

            public void setNumbers(String numbers) {
                this.numbers = numbers;
            }

            public boolean isEnable() {
                return enable;
            }

            public void setEnable(boolean enable) {
                this.enable = enable;
            }

            public String getNumber() {
                return number;
            }

            public void setNumber(String number) {
                this.number = number;
            }

            public static class PricesBean {
                /**
                 * stock is a string, so a test such as stock greater than zero needs parsing
                 * first, and both "0" and null must be handled.
                 */
                private String stock;
                /**
                 * Same default as the parent's flag: a price with no enable value reads as false,
                 * whatever its SubsetBean's flag says.
                 */
                private boolean enable;
                private String id;
                private String saleprice;

                public String getStock() {
                    return stock;
                }

                public void setStock(String stock) {
                    this.stock = stock;
                }

                public boolean isEnable() {
                    return enable;
                }

                public void setEnable(boolean enable) {
                    this.enable = enable;
                }

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getSaleprice() {
                    return saleprice;
                }

                public void setSaleprice(String saleprice) {
                    this.saleprice = saleprice;
                }
            }
        }
    }
}
